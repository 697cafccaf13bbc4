// Stand-in for Minecraft's Direction: only what Sculks of Arda calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int stepX, stepY, stepZ, data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int getStepZ() {
        return stepZ;
    }

    public int get3DDataValue() {
        return ordinal();
    }

    public int get2DDataValue() {
        return data2d;
    }

    public Axis getAxis() {
        return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
    }

    public AxisDirection getAxisDirection() {
        return stepX + stepY + stepZ > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    /**
     * Vertical directions have data2d -1, so here UP and DOWN turn clockwise to SOUTH and
     * counter-clockwise to NORTH, whereas the game throws IllegalStateException for them.
     */
    public Direction getClockWise() {
        return from2DDataValue(data2d + 1);
    }

    public Direction getCounterClockWise() {
        return from2DDataValue(data2d + 3);
    }

    public float toYRot() {
        return (data2d & 3) * 90;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static Direction from3DDataValue(int i) {
        return values()[Math.abs(i % 6)];
    }

    public static Direction from2DDataValue(int i) {
        return BY_2D[Math.abs(i % 4)];
    }

    public static Direction fromYRot(double yRot) {
        return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3);
    }

    public static Direction byName(String name) {
        for (Direction d : values())
            if (d.getName().equals(name))
                return d;
        return null;
    }

    public static Direction get(AxisDirection ad, Axis axis) {
        return fromAxisAndDirection(axis, ad);
    }

    public static Direction fromAxisAndDirection(Axis axis, AxisDirection ad) {
        boolean positive = ad == AxisDirection.POSITIVE;
        return switch (axis) {
            case X -> positive ? EAST : WEST;
            case Y -> positive ? UP : DOWN;
            case Z -> positive ? SOUTH : NORTH;
        };
    }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() {
            return this != Y;
        }

        public int choose(int x, int y, int z) {
            return this == X ? x : this == Y ? y : z;
        }

        public double choose(double x, double y, double z) {
            return this == X ? x : this == Y ? y : z;
        }
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() {
            return List.of(NORTH, EAST, SOUTH, WEST).iterator();
        }
    }
}
