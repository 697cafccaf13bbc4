// Stand-in for Minecraft's Rotation: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction rotate(Direction direction) {
        if (direction.getAxis() == Direction.Axis.Y)
            return direction;
        for (int i = 0; i < ordinal(); i++)
            direction = direction.getClockWise();
        return direction;
    }

    public int rotate(int rotation, int positions) {
        return (rotation + positions * ordinal() / 4) % positions;
    }
}
