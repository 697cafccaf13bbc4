// Stand-in for Minecraft's Mirror: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public int mirror(int rotation, int positions) {
        int half = positions / 2;
        int r = rotation > half ? rotation - positions : rotation;
        return switch (this) {
            case FRONT_BACK -> (positions - r) % positions;
            case LEFT_RIGHT -> (half - r + positions) % positions;
            default -> rotation;
        };
    }

    public Rotation getRotation(Direction direction) {
        Direction.Axis axis = direction.getAxis();
        return this == LEFT_RIGHT && axis == Direction.Axis.Z || this == FRONT_BACK && axis == Direction.Axis.X ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
