// Stand-in for Minecraft's LevelRenderer: light is open sky plus the block's own light (no light engine).
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class LevelRenderer {
    public static int getLightColor(BlockAndTintGetter level, BlockPos pos) {
        return LightTexture.pack(level.getBlockState(pos).getLightEmission(), 15);
    }
}
