/*
 * Drives a mob that can cling to block faces toward its target and hits the target once it is in
 * reach. Each tick, `tick` counts down the attack and reattach cooldowns. It then hands off to
 * `tickSurface` or `tickGround` depending on `mob.isOnSurface()`. Ground ticks choose between
 * swimming, hovering on water, attaching to a wall, a timed pathfinding fallback, and direct
 * steering. Surface ticks slide along the current face, turn at inside corners, wrap over outer
 * edges, settle onto floors, or detach. The tick counters are shared state carried between ticks,
 * and `apply` resets them on every attach.
 */
package sculk.of.ixra.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import sculk.of.ixra.entity.ShadowHunterEntity;

public class ShadowHunterChaseGoal extends Goal {
	/**
	 * `attack` sets the cooldown to this and `tick` lowers it by one each tick, so hits land at
	 * most once every 20 ticks.
	 */
	private static final int ATTACK_INTERVAL = 20;
	/**
	 * On the ground, this is how many no-progress ticks pass before switching to pathfinding. On a
	 * surface, `blockedTicks` must pass four times this (60) before `recover` runs.
	 */
	private static final int STUCK_LIMIT = 15;
	/**
	 * Stuck ticks after which wall attaching is tried even when the target is not above the mob.
	 */
	private static final int ATTACH_STUCK = 5;
	/**
	 * Length of a navigation-driven stretch, also reused as the reattach cooldown after detaching.
	 */
	private static final int PATH_FALLBACK_TICKS = 40;

	private static final double MIN_PROGRESS = 0.03;
	/**
	 * Offset along the surface normal from the mob's position to its body centre, used for aiming
	 * and probes.
	 */
	private static final double HALF = 0.4;
	/**
	 * Small speed pushed into the surface each tick so the mob stays pressed against it.
	 */
	private static final double ADHESION = 0.05;
	/**
	 * Gap left between an attach point and the hit face so the placed box does not start inside
	 * the block.
	 */
	private static final double SKIN = 0.002;

	private final ShadowHunterEntity mob;
	private final double speed;

	private int attackCooldown;
	private int stuckTicks;
	private int pathTicks;
	private int surfaceTicks;
	private int blockedTicks;
	private int unsupportedTicks;
	private int reattachCooldown;

	/**
	 * Last tick's horizontal position, compared against the current one to detect lack of
	 * progress.
	 */
	private double lastX;
	private double lastZ;

	/**
	 * Surface normal to cling to and the position to put the mob at.
	 */
	private record Attach(Direction n, Vec3 q) {}

	public ShadowHunterChaseGoal(ShadowHunterEntity mob, double speed) {
		this.mob = mob;
		this.speed = speed;
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		return isValidTarget(mob.getTarget());
	}

	@Override
	public boolean canContinueToUse() {
		return isValidTarget(mob.getTarget());
	}

	private boolean isValidTarget(LivingEntity target) {
		if (target == null || !target.isAlive()) return false;
		// Players in spectator or creative mode are never chased.
		if (target instanceof Player player) return !player.isSpectator() && !player.isCreative();
		return true;
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		// All counters here count ticks, so `tick` must run every tick.
		return true;
	}

	@Override
	public void start() {
		this.mob.setAggressive(true);
		this.stuckTicks = 0;
		this.pathTicks = 0;
		this.lastX = this.mob.getX();
		this.lastZ = this.mob.getZ();
	}

	@Override
	public void stop() {
		// Detaches first so the mob is not left clinging to a face once the goal ends.
		this.mob.tryDetach();
		this.mob.setAggressive(false);
		this.mob.getNavigation().stop();
		this.mob.setZza(0.0F);
	}

	private static Vec3 vec(Direction d) {
		return new Vec3(d.getStepX(), d.getStepY(), d.getStepZ());
	}

	private static Vec3 withAxis(Vec3 v, Direction.Axis ax, double val) {
		return switch (ax) {
			case X -> new Vec3(val, v.y, v.z);
			case Y -> new Vec3(v.x, val, v.z);
			case Z -> new Vec3(v.x, v.y, val);
		};
	}

	private static Direction dir(Direction.Axis ax, double sign) {
		// A zero sign maps to the positive direction.
		return Direction.fromAxisAndDirection(ax, sign >= 0 ? Direction.AxisDirection.POSITIVE : Direction.AxisDirection.NEGATIVE);
	}

	private void attack(LivingEntity target) {
		if (this.attackCooldown > 0) return;
		this.attackCooldown = ATTACK_INTERVAL;
		// While the run animation plays, the hit uses the kick animation and sets `RunSwing`,
		// which `isRunAnimationPlaying` also reads.
		if (isRunAnimationPlaying()) {
			this.mob.setAnimation(ShadowHunterEntity.KICK_ANIMATION);
			this.mob.getPersistentData().putInt("RunSwing", 14);
		} else {
			this.mob.swing(InteractionHand.MAIN_HAND);
		}
		this.mob.doHurtTarget(target);
	}

	private boolean isRunAnimationPlaying() {
		CompoundTag data = this.mob.getPersistentData();
		// Counts as running if `RunSwing` is positive or `RunAnimTime` was set within the last 3
		// game ticks.
		return data.getInt("RunSwing") > 0 || this.mob.level().getGameTime() - data.getLong("RunAnimTime") <= 3;
	}

	private boolean inReach(LivingEntity target) {
		AABB b = this.mob.getBoundingBox();
		// On a surface, reach grows 1.6 in every direction. On the ground it grows 1.2
		// horizontally but only 0.5 vertically.
		AABB r = this.mob.isOnSurface() ? b.inflate(1.6) : b.inflate(1.2, 0.5, 1.2);
		return r.intersects(target.getBoundingBox());
	}

	private boolean supported(Vec3 pt, Vec3 nv) {
		// Probes 0.1 behind the point, against the normal, which is inside the block being clung
		// to. The point is supported if that block has any collision shape.
		BlockPos pos = BlockPos.containing(pt.subtract(nv.scale(0.1)));
		BlockState st = this.mob.level().getBlockState(pos);
		return !st.getCollisionShape(this.mob.level(), pos).isEmpty();
	}

	private void apply(Attach at) {
		this.mob.setSurface(at.n());
		this.mob.setPos(at.q().x, at.q().y, at.q().z);
		this.mob.setDeltaMovement(Vec3.ZERO);
		this.mob.setOnGround(at.n() == Direction.UP);
		this.mob.fallDistance = 0;
		this.blockedTicks = 0;
		this.unsupportedTicks = 0;
		this.surfaceTicks = 0;
		// Landing on a floor blocks reattaching for 20 ticks and starts a 40-tick navigation
		// stretch, so `tickGround` does not climb straight back up.
		if (at.n() == Direction.UP) {
			this.reattachCooldown = 20;
			this.stuckTicks = 0;
			this.pathTicks = PATH_FALLBACK_TICKS;
			this.lastX = this.mob.getX();
			this.lastZ = this.mob.getZ();
		}
	}

	private void detach() {
		if (this.mob.tryDetach()) {
			this.reattachCooldown = PATH_FALLBACK_TICKS;
		}
	}

	private BlockHitResult rayAt(double heightOffset, Direction d, double reach) {
		Vec3 from = new Vec3(this.mob.getX(), this.mob.getY() + heightOffset, this.mob.getZ());
		// Ray from the feet raised by `heightOffset`, running `reach` blocks along `d`, hitting
		// block colliders and ignoring fluids.
		return this.mob.level().clip(new ClipContext(from, from.add(vec(d).scale(reach)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.mob));
	}

	private Attach wallAttachFrom(BlockHitResult hit) {
		// Only side faces qualify: a floor or ceiling hit returns null.
		if (hit.getType() == HitResult.Type.MISS || !hit.getDirection().getAxis().isHorizontal()) return null;
		Direction n = hit.getDirection();
		Vec3 base = new Vec3(this.mob.getX(), this.mob.getY() + HALF + SKIN, this.mob.getZ());
		// Example: a ray going east hits a west face at x=11.0, so `n` is WEST and q.x becomes
		// 11.0 − 0.002 = 10.998, with y raised by HALF+SKIN.
		Vec3 q = withAxis(base, n.getAxis(), hit.getLocation().get(n.getAxis())).add(vec(n).scale(SKIN));
		if (!supported(q, vec(n))) return null;
		if (!this.mob.level().noCollision(this.mob, this.mob.boxFor(n, q))) return null;
		return new Attach(n, q);
	}

	private Attach findGroundWall(double dtx, double dtz) {
		// Picks the dominant horizontal axis toward the target. On a tie it uses Z.
		Direction d = Math.abs(dtx) > Math.abs(dtz) ? dir(Direction.Axis.X, dtx) : dir(Direction.Axis.Z, dtz);
		BlockHitResult low = rayAt(0.5, d, 1.4);
		BlockHitResult high = rayAt(2.5, d, 1.4);
		// Both rays, at heights 0.5 and 2.5, must hit the same face, so a low one-block step is
		// not taken for a climbable wall.
		if (low.getType() == HitResult.Type.MISS || high.getType() == HitResult.Type.MISS) return null;
		if (low.getDirection() != high.getDirection()) return null;
		return wallAttachFrom(low);
	}

	private Attach findSqueeze(double dtx, double dtz) {
		double len = Math.sqrt(dtx * dtx + dtz * dtz);
		if (len < 0.001) return null;
		double fx = dtx / len, fz = dtz / len;

		Attach best = null;
		// Score is |cos| between the wall direction and the travel direction, so the wall most
		// parallel to travel wins. Example: travelling east, a north wall scores 0 and an east
		// wall scores 1. The start value of 9.0 lets any candidate win.
		double bestScore = 9.0;
		for (Direction w : Direction.Plane.HORIZONTAL) {
			Attach at = wallAttachFrom(rayAt(0.5, w, 1.2));
			if (at == null) continue;

			Vec3 ahead = at.q().add(fx * 1.5, 0, fz * 1.5);
			// A wall is kept only if the box still fits 1.5 blocks further along the travel
			// direction.
			if (!this.mob.level().noCollision(this.mob, this.mob.boxFor(at.n(), ahead))) continue;

			double score = Math.abs(vec(w).x * fx + vec(w).z * fz);
			if (score < bestScore) {
				bestScore = score;
				best = at;
			}
		}
		return best;
	}

	private void recover(Vec3 p, Vec3 nv) {
		// A successful detach ends recovery and blocks reattaching for 40 ticks.
		if (this.mob.tryDetach()) {
			this.reattachCooldown = PATH_FALLBACK_TICKS;
			return;
		}
		Vec3 c = p.add(nv.scale(HALF));
		// Otherwise casts 1.5 blocks from the body centre in all six directions and clings to the
		// first hit face whose box fits. If none fits, the surface is forced to UP.
		for (Direction d : Direction.values()) {
			BlockHitResult hit = this.mob.level().clip(new ClipContext(c, c.add(vec(d).scale(1.5)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.mob));
			if (hit.getType() == HitResult.Type.MISS) continue;
			Direction n2 = hit.getDirection();
			Vec3 q = hit.getLocation().add(vec(n2).scale(SKIN));
			if (!this.mob.level().noCollision(this.mob, this.mob.boxFor(n2, q))) continue;
			apply(new Attach(n2, q));
			return;
		}
		this.mob.setSurface(Direction.UP);
		this.reattachCooldown = PATH_FALLBACK_TICKS;
	}

	private boolean settle(Vec3 p, Vec3 nv, Vec3 tn) {
		// Target floor spot is 0.45 out from the wall and HALF lower. The spot needs a solid block
		// beneath it and free room both there and 1.5 blocks ahead along `tn`.
		Vec3 q = new Vec3(p.x + nv.x * 0.45, p.y - HALF, p.z + nv.z * 0.45);

		BlockPos below = BlockPos.containing(q.x, q.y - 0.1, q.z);
		if (this.mob.level().getBlockState(below).getCollisionShape(this.mob.level(), below).isEmpty()) return false;

		double hl = Math.sqrt(tn.x * tn.x + tn.z * tn.z);
		Vec3 fwd = hl > 0.001 ? new Vec3(tn.x / hl, 0, tn.z / hl) : Vec3.ZERO;
		if (!this.mob.level().noCollision(this.mob, this.mob.boxFor(Direction.UP, q))) return false;
		if (!this.mob.level().noCollision(this.mob, this.mob.boxFor(Direction.UP, q.add(fwd.scale(1.5))))) return false;

		apply(new Attach(Direction.UP, q));
		return true;
	}

	private double moveSpeed() {
		// Movement-speed attribute × 1.25, clamped to 0.3–0.9, or to 0.3–2.2 when hypersonic.
		// Example: 0.3 × 1.25 = 0.375.
		return Math.max(0.3, Math.min(this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * 1.25, this.mob.isHyperSonic() ? 2.2 : 0.9));
	}

	private void faceHoriz(Vec3 d) {
		Vec3 h = new Vec3(d.x, 0.0, d.z);
		if (h.lengthSqr() > 1.0E-4) this.mob.faceAlong(h.normalize());
	}

	private double waterSurface() {
		Level lv = this.mob.level();
		BlockPos pos = BlockPos.containing(this.mob.getX(), this.mob.getY() + 0.05, this.mob.getZ());
		// Looks down at most 3 blocks for water, then up at most 64 to the topmost water block. It
		// returns that block's Y plus its fluid height, or NaN when no water is found.
		int down = 0;
		while (!lv.getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER) && down < 3) {
			pos = pos.below();
			down++;
		}
		if (!lv.getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER)) return Double.NaN;
		int up = 0;
		while (lv.getFluidState(pos.above()).is(net.minecraft.tags.FluidTags.WATER) && up < 64) {
			pos = pos.above();
			up++;
		}
		return pos.getY() + lv.getFluidState(pos).getHeight(lv, pos);
	}

	private void swim(LivingEntity target) {
		if (this.mob.isShieldFrozen()) {
			faceHoriz(new Vec3(target.getX() - this.mob.getX(), 0, target.getZ() - this.mob.getZ()));
			this.mob.setDeltaMovement(Vec3.ZERO);
			this.mob.fallDistance = 0;
			return;
		}
		Vec3 aim = new Vec3(target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ());
		Vec3 from = this.mob.position().add(0, this.mob.getBbHeight() * 0.5, 0);
		Vec3 d = aim.subtract(from);
		double len = d.length();
		faceHoriz(d);
		// Speed is capped by the remaining distance so the mob does not overshoot. Within 0.3 it
		// stops.
		this.mob.setDeltaMovement(len > 0.3 ? d.scale(Math.min(moveSpeed(), len) / len) : Vec3.ZERO);
		this.mob.fallDistance = 0;
	}

	private void walkOnWater(LivingEntity target, double surf, boolean hold) {
		hold = hold || this.mob.isShieldFrozen();
		double hoverY = surf + 0.2;
		double dx = target.getX() - this.mob.getX(), dz = target.getZ() - this.mob.getZ();
		double len = Math.sqrt(dx * dx + dz * dz);
		double sp = (hold || len < 0.05) ? 0.0 : Math.min(moveSpeed(), len);
		double vx = len > 0.0001 ? dx / len * sp : 0;
		double vz = len > 0.0001 ? dz / len * sp : 0;

		double y = this.mob.getY();
		double vy = this.mob.getDeltaMovement().y;
		// Vertical correction applies only at or below the hover height (+0.02) and is clamped to
		// −0.2..0.6. Bumping a wall raises it to at least 0.55 so the mob can climb out onto the
		// bank.
		if (y <= hoverY + 0.02) {
			vy = Mth.clamp(hoverY - y, -0.2, 0.6);
			if (this.mob.horizontalCollision && !hold) vy = Math.max(vy, 0.55);
		}

		this.mob.setDeltaMovement(vx, vy, vz);
		this.mob.fallDistance = 0;
		if (len > 0.05) faceHoriz(new Vec3(dx, 0, dz));
	}

	private void tickGround(LivingEntity target) {
		boolean subm = target.isUnderWater();
		// Swims only when the target is underwater and the mob is in water. It walks on water when
		// water lies below, the target is not submerged, and the mob is less than 1 block above
		// the surface.
		boolean swimMode = subm && this.mob.isInWater();
		double surf = swimMode ? Double.NaN : waterSurface();
		boolean walkMode = !swimMode && !subm && !Double.isNaN(surf) && this.mob.getY() < surf + 1.0;

		if (inReach(target)) {
			this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
			this.mob.getNavigation().stop();
			this.mob.setZza(0.0F);
			this.stuckTicks = 0;
			this.pathTicks = 0;
			if (swimMode) this.mob.setDeltaMovement(Vec3.ZERO);
			else if (walkMode) walkOnWater(target, surf, true);
			attack(target);
			return;
		}
		this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);

		double mx = this.mob.getX() - this.lastX;
		double mz = this.mob.getZ() - this.lastZ;
		this.lastX = this.mob.getX();
		this.lastZ = this.mob.getZ();

		// 0.0009 is 0.03², so moving less than 0.03 blocks horizontally in a tick counts as stuck.
		if (mx * mx + mz * mz < 0.0009) this.stuckTicks++;
		else this.stuckTicks = 0;

		double dtx = target.getX() - this.mob.getX(), dtz = target.getZ() - this.mob.getZ();
		boolean wantsUp = target.getY() - this.mob.getY() > 2.5;

		// Attaching needs no active cooldown or block, and either the target more than 2.5 above
		// or 5 stuck ticks.
		if (!swimMode && this.reattachCooldown <= 0 && !this.mob.isReattachBlocked() && (wantsUp || this.stuckTicks >= ATTACH_STUCK)) {
			Attach at = findGroundWall(dtx, dtz);
			if (at == null && this.stuckTicks >= ATTACH_STUCK) {
				double hl = Math.sqrt(dtx * dtx + dtz * dtz);
				// A squeeze is tried only when the box shifted 0.6 toward the target collides.
				if (hl > 0.001 && !this.mob.level().noCollision(this.mob, this.mob.getBoundingBox().move(dtx / hl * 0.6, 0, dtz / hl * 0.6))) {
					at = findSqueeze(dtx, dtz);
				}
			}
			if (at != null) {
				this.mob.getNavigation().stop();
				apply(at);
				return;
			}
		}

		if (swimMode) {
			this.mob.getNavigation().stop();
			swim(target);
			return;
		}
		if (walkMode) {
			this.mob.getNavigation().stop();
			walkOnWater(target, surf, false);
			return;
		}

		// During the fallback stretch, a new path is requested only once navigation goes idle.
		if (this.pathTicks > 0) {
			this.pathTicks--;
			if (this.mob.getNavigation().isDone()) this.mob.getNavigation().moveTo(target, this.speed);
			return;
		}
		if (this.stuckTicks >= STUCK_LIMIT) {
			this.stuckTicks = 0;
			this.pathTicks = PATH_FALLBACK_TICKS;
			this.mob.getNavigation().moveTo(target, this.speed);
			return;
		}
		this.mob.getNavigation().stop();
		// Default case: steer straight at the target with navigation stopped.
		this.mob.getMoveControl().setWantedPosition(target.getX(), target.getY(), target.getZ(), this.speed);
	}

	private Attach findInsideCorner(Vec3 p, Vec3 nv, Direction n, Direction a, double reach) {
		Vec3 av = vec(a);
		// Casts along the travel direction from 0.4, 1.2 and 2.2 out from the face. It takes the
		// first hit face whose axis differs from the current normal, that is, a wall meeting this
		// one.
		for (double h : new double[]{0.4, 1.2, 2.2}) {
			Vec3 from = p.add(nv.scale(h));
			BlockHitResult hit = this.mob.level().clip(new ClipContext(from, from.add(av.scale(reach)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this.mob));
			if (hit.getType() == HitResult.Type.MISS) continue;
			Direction n2 = hit.getDirection();
			if (n2.getAxis() == n.getAxis()) continue;
			Vec3 q = hit.getLocation().add(vec(n2).scale(SKIN));
			if (!this.mob.level().noCollision(this.mob, this.mob.boxFor(n2, q))) continue;
			return new Attach(n2, q);
		}
		return null;
	}

	private Attach findWrap(Vec3 p, Vec3 nv, Direction a) {
		BlockPos cell = BlockPos.containing(p.subtract(nv.scale(0.1)));
		Direction.Axis ax = a.getAxis();
		// Far or near edge of the supporting block along the travel axis. Example: on a WEST face
		// at x=10.998 in cell x=11 climbing UP with cell y=64, q becomes (11.398, 65.002), on top
		// of that block.
		double e = a.getAxisDirection() == Direction.AxisDirection.POSITIVE ? cell.get(ax) + 1.0 : cell.get(ax);
		Vec3 q = withAxis(p, ax, e).subtract(nv.scale(HALF)).add(vec(a).scale(SKIN));
		if (!this.mob.level().noCollision(this.mob, this.mob.boxFor(a, q))) return null;
		return new Attach(a, q);
	}

	private void tickSurface(LivingEntity target) {
		this.surfaceTicks++;
		Direction n = this.mob.getSurface();
		Vec3 nv = vec(n);
		Vec3 p = this.mob.position();

		this.mob.fallDistance = 0;
		this.mob.setZza(0.0F);
		this.mob.getNavigation().stop();

		Vec3 aim = new Vec3(target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ());
		Vec3 toT = aim.subtract(p.add(nv.scale(HALF)));
		double out = toT.dot(nv);
		double horiz = Math.sqrt(toT.x * toT.x + toT.z * toT.z);

		// After 5 surface ticks, detaches if the target is over 3.5 below and either well out from
		// the face or within 5 blocks horizontally.
		if (this.surfaceTicks > 5 && toT.y < -3.5 && (out > 1.5 || horiz < 5.0)) {
			detach();
			return;
		}

		// Any stay on a surface is capped at 1200 ticks.
		if (this.surfaceTicks > 1200) {
			detach();
			return;
		}

		// On a wall, every 5th tick after the 10th, tries to step onto a floor unless the target
		// is 2 or more above.
		if (n.getAxis().isHorizontal() && this.surfaceTicks > 10 && (this.surfaceTicks % 5) == 0 && toT.y < 2.0) {
			Vec3 tt = toT.subtract(nv.scale(out));
			if (tt.lengthSqr() > 1.0E-6 && settle(p, nv, tt.normalize())) return;
		}

		// `t` is the part of the target direction lying in the surface plane.
		Vec3 t = toT.subtract(nv.scale(out));
		double tl = t.length();
		Vec3 tn = tl > 1.0E-3 ? t.scale(1.0 / tl) : Vec3.ZERO;
		if (tl > 1.0E-3) this.mob.faceAlong(tn);

		if (inReach(target)) {
			this.mob.setDeltaMovement(Vec3.ZERO);
			attack(target);
			return;
		}
		if (this.mob.isShieldFrozen()) {
			this.mob.setDeltaMovement(Vec3.ZERO);
			return;
		}
		if (tl <= 1.0E-3) {
			this.mob.setDeltaMovement(Vec3.ZERO);
			return;
		}

		double stepLen = Math.max(0.3, Math.min(this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * 1.25, this.mob.isHyperSonic() ? 2.2 : 0.9));

		Direction a = null;
		double best = -1.0;
		// `a` is the in-plane axis with the largest share of the direction. `b` is the remaining
		// in-plane axis and keeps its proportional share.
		for (Direction.Axis ax : Direction.Axis.values()) {
			if (ax == n.getAxis()) continue;
			double c = Math.abs(tn.get(ax));
			if (c > best) {
				best = c;
				a = dir(ax, tn.get(ax));
			}
		}
		Direction.Axis bAx = null;
		for (Direction.Axis ax : Direction.Axis.values()) {
			if (ax != n.getAxis() && ax != a.getAxis()) bAx = ax;
		}
		double cb = tn.get(bAx);
		Direction b = dir(bAx, cb);

		double ca = Math.abs(tn.get(a.getAxis()));
		Vec3 av = vec(a);

		// Blocked ahead: it turns onto an inside corner if one is found, otherwise it counts
		// blocked ticks until `recover`.
		if (!this.mob.level().noCollision(this.mob, this.mob.getBoundingBox().move(av.scale(stepLen + 0.05)))) {
			Attach at = findInsideCorner(p, nv, n, a, stepLen + 0.6);
			if (at != null) {
				apply(at);
				return;
			}
			if (++this.blockedTicks > STUCK_LIMIT * 4) {
				recover(p, nv);
				return;
			}
		} else {
			this.blockedTicks = 0;
		}

		boolean here = supported(p, nv);
		// An edge is ahead: it wraps over it, or, failing that, drops the main-axis component so
		// the mob does not step off.
		if (here && !supported(p.add(av.scale(stepLen + 0.02)), nv)) {
			Attach w = findWrap(p, nv, a);
			if (w != null) {
				apply(w);
				return;
			}
			ca = 0;
		}

		if (here) this.unsupportedTicks = 0;
		else if (++this.unsupportedTicks > 8) {
			recover(p, nv);
			return;
		}

		double cbAbs = Math.abs(cb);
		// The side component is dropped if stepping that way would leave the supporting face.
		if (cbAbs > 0.05 && !supported(p.add(vec(b).scale(HALF + stepLen * cbAbs)), nv)) cbAbs = 0;

		Vec3 dirV = av.scale(ca).add(vec(b).scale(cbAbs));
		Vec3 vel = dirV.lengthSqr() > 1.0E-6 ? dirV.normalize().scale(stepLen) : Vec3.ZERO;
		// Total speed is `stepLen`, the same value `moveSpeed` returns, minus a small push into
		// the face.
		this.mob.setDeltaMovement(vel.subtract(nv.scale(ADHESION)));
	}

	@Override
	public void tick() {
		LivingEntity target = this.mob.getTarget();
		if (target == null) return;
		// While transitioning, the mob is held still and neither cooldown counts down.
		if (this.mob.isTransitioning()) {
			this.mob.setDeltaMovement(Vec3.ZERO);
			this.mob.getNavigation().stop();
			this.mob.setZza(0.0F);
			this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
			return;
		}
		if (this.attackCooldown > 0) this.attackCooldown--;
		if (this.reattachCooldown > 0) this.reattachCooldown--;
		if (this.mob.isOnSurface()) tickSurface(target);
		else tickGround(target);
	}
}
