// Stand-in for Minecraft's PreparableReloadListener: only what Sculks of Arda calls.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
