/*
 * Finds positions on a ring around a centre point. radiusFor clamps the base-to-centre horizontal
 * distance and angleOf gives the base's angle, and both feed point(). point() then searches
 * downward at that spot for standing room and returns null when it finds none.
 */
package sculk.of.ixra.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class ShadowHunterCloneRing {
	public static final int POINTS = 8;

	/**
	 * Splits a full turn into POINTS equal angles, 45 degrees each.
	 */
	public static final double STEP = Math.PI * 2.0 / POINTS;
	public static final double MIN_RADIUS = 5.0;
	public static final double MAX_RADIUS = 24.0;
	public static final int CLEARANCE = 5;

	private ShadowHunterCloneRing() {}

	public static double radiusFor(double bx, double bz, double cx, double cz) {
		double distance = Math.sqrt((bx - cx) * (bx - cx) + (bz - cz) * (bz - cz));
		// Distances above 24 become 24 and those below 5 become 5.
		return Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, distance));
	}

	public static double angleOf(double bx, double bz, double cx, double cz) {
		return Math.atan2(bz - cz, bx - cx);
	}

	public static Vec3 point(Level level, double cx, double cy, double cz, double radius, double angle) {
		double px = cx + Math.cos(angle) * radius;
		double pz = cz + Math.sin(angle) * radius;
		BlockPos column = BlockPos.containing(px, cy + 2.0, pz);
		if (!level.hasChunkAt(column)) return null;

		// Tries up to eight feet heights, starting two blocks above cy and moving down.
		for (int drop = 0; drop < 8; drop++) {
			BlockPos feet = column.below(drop);
			BlockPos ground = feet.below();
			BlockState groundState = level.getBlockState(ground);
			if (groundState.getCollisionShape(level, ground).isEmpty()) continue;

			for (int h = 0; h < CLEARANCE; h++) {
				BlockPos cell = feet.above(h);
				// The first solid ground found decides the result: a blocked or unloaded cell
				// above it rejects the point without searching lower.
				if (!level.hasChunkAt(cell) || !level.getBlockState(cell).getCollisionShape(level, cell).isEmpty()) {
					return null;
				}
			}
			// Uses the collision top, so a bottom slab at y 63 gives 63.5.
			double groundTop = ground.getY() + groundState.getCollisionShape(level, ground).max(Direction.Axis.Y);
			return new Vec3(px, groundTop, pz);
		}
		return null;
	}
}
