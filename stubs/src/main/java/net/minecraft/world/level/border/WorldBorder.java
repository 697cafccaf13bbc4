// Stand-in for Minecraft's WorldBorder: only what Sculks of Arda calls.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    /**
     * Fixed size and centred on 0,0; Minecraft's border can move and resize.
     */
    private final double half = 2.9999984E7;

    public boolean isWithinBounds(BlockPos pos) {
        return pos.getX() >= -half && pos.getX() + 1 <= half && pos.getZ() >= -half && pos.getZ() + 1 <= half;
    }

    public BlockPos clampToBounds(double x, double y, double z) {
        return BlockPos.containing(Math.max(-half, Math.min(half - 1, x)), y, Math.max(-half, Math.min(half - 1, z)));
    }

    public BlockPos clampToBounds(BlockPos pos) {
        return clampToBounds(pos.getX(), pos.getY(), pos.getZ());
    }
}
