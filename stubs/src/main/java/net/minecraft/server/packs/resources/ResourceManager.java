// Stand-in for Minecraft's ResourceManager: only what Sculks of Arda calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    InputStream open(ResourceLocation location) throws IOException;
}
