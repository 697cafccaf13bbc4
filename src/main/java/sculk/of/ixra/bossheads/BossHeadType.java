package sculk.of.ixra.bossheads;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Each boss skull and its shape data: floor and wall block ids, the floor and
 * wall collision boxes, and the values used to pose the item model.
 */
public enum BossHeadType {

    SCULK_GOLEM("sculk_golem_head", "sculk_golem_wall_head",
            new double[]{1.85, 0, 1.85, 14.15, 7.5, 14.15},
            new double[]{2.0, 4.25, 4.6, 14.0, 11.75, 16.0},
            3.75, 0.8729f, 18.0f),
    RADIOACTIVE_WARDEN("radioactive_warden_head", "radioactive_warden_wall_head",
            new double[]{4, 0, 4, 12, 8, 12},
            new double[]{4, 3.25, 11, 12, 11.25, 16},
            4.75, 0.8333f, 14.0f),
    NYXAR("nyxar_head", "nyxar_wall_head",
            new double[]{0.75, 0, 0.75, 15.25, 10.545, 15.25},
            new double[]{1.409, 2.727, 6.114, 14.591, 13.273, 16.0},
            5.273, 0.7655f, 8.0f),
    NYXAR_PHASE2("nyxar_phase2_head", "nyxar_phase2_wall_head",
            new double[]{0.75, 0, 0.75, 15.25, 10.545, 15.25},
            new double[]{1.409, 2.727, 6.114, 14.591, 13.273, 16.0},
            5.273, 0.7655f, 8.0f);

    public final String floorId;
    public final String wallId;
    public final double centerY;
    public final float guiScale;
    public final float guiPitch;
    private final VoxelShape floorShape;
    private final VoxelShape[] wallShapes = new VoxelShape[4]; // indexed by facing 2D data value

    BossHeadType(String floorId, String wallId, double[] floorBox, double[] wallBox, double centerY, float guiScale, float guiPitch) {
        this.floorId = floorId;
        this.wallId = wallId;
        this.centerY = centerY;
        this.guiScale = guiScale;
        this.guiPitch = guiPitch;
        this.floorShape = Block.box(floorBox[0], floorBox[1], floorBox[2], floorBox[3], floorBox[4], floorBox[5]);
        for (Direction d : Direction.Plane.HORIZONTAL) {
            this.wallShapes[d.get2DDataValue()] = rotatedBox(wallBox, d);
        }
    }

    public VoxelShape floorShape() {
        return floorShape;
    }

    public VoxelShape wallShape(Direction facing) {
        return wallShapes[facing.get2DDataValue()];
    }

    // uniform scale used when the skull is worn in the head slot
    public float wornScale() {
        return this == SCULK_GOLEM ? 1.5f : this == RADIOACTIVE_WARDEN ? 1.7f : 2.0f;
    }

    // rotates an axis-aligned XZ box about the block centre in 90 degree steps.
    // negated ranges are written as {-max, -min} so corners stay ordered.
    private static VoxelShape rotatedBox(double[] b, Direction facing) {
        double x1 = b[0] - 8, z1 = b[2] - 8, x2 = b[3] - 8, z2 = b[5] - 8;
        double[] xs, zs;
        switch (facing) {
            case EAST -> { xs = new double[]{-z2, -z1}; zs = new double[]{x1, x2}; }
            case SOUTH -> { xs = new double[]{-x2, -x1}; zs = new double[]{-z2, -z1}; }
            case WEST -> { xs = new double[]{z1, z2}; zs = new double[]{-x2, -x1}; }
            default -> { xs = new double[]{x1, x2}; zs = new double[]{z1, z2}; } // NORTH
        }
        return Shapes.box((xs[0] + 8) / 16.0, b[1] / 16.0, (zs[0] + 8) / 16.0,
                (xs[1] + 8) / 16.0, b[4] / 16.0, (zs[1] + 8) / 16.0);
    }
}
