/*
 * Drives a retreating clone straight away from its target each tick by setting its horizontal
 * velocity directly instead of pathfinding. It runs only while the clone reports retreating and
 * has a target. start detaches it and halts navigation so no path competes with that velocity, and
 * stop clears navigation and forward input.
 */
package sculk.of.ixra.entity.ai;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import sculk.of.ixra.entity.ShadowHunterEntity;

/**
 * Forces a retreating Shadow Hunter clone to move directly away from its target.
 */
public class ShadowHunterCloneRetreatGoal extends Goal {

	private final ShadowHunterEntity mob;

	public ShadowHunterCloneRetreatGoal(ShadowHunterEntity mob) {
		this.mob = mob;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		return this.mob.isCloneRetreating() && this.mob.getTarget() != null;
	}

	@Override
	public boolean canContinueToUse() {
		return this.canUse();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	@Override
	public void start() {
		this.mob.tryDetach();
		this.mob.getNavigation().stop();
	}

	@Override
	public void stop() {
		this.mob.getNavigation().stop();
		this.mob.setZza(0.0F);
	}

	@Override
	public void tick() {
		LivingEntity target = this.mob.getTarget();
		if (target == null) {
			return;
		}

		double dx = this.mob.getX() - target.getX();
		double dz = this.mob.getZ() - target.getZ();
		double len = Math.sqrt(dx * dx + dz * dz);
		// When the two positions nearly coincide the direction is undefined, so it falls back to
		// the +X axis rather than dividing by a near-zero length.
		if (len < 1.0E-4) {
			dx = 1.0D;
			dz = 0.0D;
			len = 1.0D;
		}

		// Speed is the movement-speed attribute times 1.25, clamped to 0.30–0.90; an attribute of
		// 0.3 gives 0.375, while 0.1 is raised to 0.30.
		double speed = Math.max(0.30D, Math.min(this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * 1.25D, 0.90D));
		Vec3 cur = this.mob.getDeltaMovement();
		this.mob.setDeltaMovement((dx / len) * speed, cur.y, (dz / len) * speed);

		if (this.mob.horizontalCollision && this.mob.onGround()) {
			this.mob.getJumpControl().jump();
		}

		// Yaw comes from the vector pointing toward the target, so the clone keeps facing its
		// target while backing away.
		float yaw = (float) (Mth.atan2(-dz, -dx) * (180.0D / Math.PI)) - 90.0F;
		this.mob.setYRot(yaw);
		this.mob.setYBodyRot(yaw);
		this.mob.setYHeadRot(yaw);
	}
}
