// Stand-in for Minecraft's LevelReader: only what Sculks of Arda calls.
package net.minecraft.world.level;

public interface LevelReader extends BlockAndTintGetter {
    int getMinBuildHeight();

    int getMaxBuildHeight();
}
