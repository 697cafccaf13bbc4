// Stand-in for Minecraft's ResourceManagerReloadListener: only what Sculks of Arda calls.
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void onResourceManagerReload(ResourceManager resourceManager);
}
