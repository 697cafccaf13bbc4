package sculk.of.ixra.golemarms;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import sculk.of.ixra.SculksOfArdaMod;
import sculk.of.ixra.network.SculkGolemSlamMessage;

/**
 * Server-side resolution of a Sculk Golem Arms slam.
 *
 * <p>
 * Targets around the impact point are pulled toward the player, then hit by a
 * wave that spreads out from the impact point just in front of the player,
 * dealing damage by distance tier and launching them away.
 */
public final class GolemArmsSlam {
	/** Effect scale sent to clients with the slam message. */
	public static final float EFFECT_SCALE = 0.45F;

	// How far in front of the player the impact point lies.
	private static final double IMPACT_DISTANCE = 0.9;

	// Players within this range of the impact receive the slam message.
	private static final double EFFECT_RANGE = 40.0;

	// Camera shake duration sent to clients.
	private static final int SHAKE_TICKS = 30;

	// Reach of the damage wave and of the pull.
	private static final double WAVE_RADIUS = 9.0;
	private static final double PULL_RADIUS = 12.0;

	// Pull dynamics.
	private static final double PULL_STOP_DISTANCE = 1.5;
	private static final double PULL_NEAR_FACTOR = 0.35;
	private static final double PULL_FAR_FACTOR = 1.0;
	private static final double PULL_MAX_SPEED = 2.0;
	private static final double PULL_DISTANCE_DIVISOR = 7.0;
	private static final double PULL_LIFT = 0.5;
	private static final int PULL_HIT_DELAY_TICKS = 8;

	private static final double WAVE_TICKS_PER_BLOCK = 0.45;
	private static final double VERTICAL_RANGE = 3.0;
	private static final float DAMAGE = 24.0F;
	private static final double[] TIER_DISTANCE = { 2.5, 5.0, 7.5, 9.0 };
	private static final float[] TIER_FACTOR = { 1.0F, 0.55F, 0.25F, 0.12F };
	private static final double LAUNCH_UP_NEAR = 0.8;
	private static final double LAUNCH_UP_FAR = 0.4;
	private static final double LAUNCH_PUSH_NEAR = 0.9;
	private static final double LAUNCH_PUSH_FAR = 0.3;

	private GolemArmsSlam() {
	}

	/**
	 * Resolves a Sculk Golem Arms slam for {@code player} at the current server
	 * tick. Sends a slam message to nearby players, plays the smash sounds,
	 * spawns the impact particles, pulls targets toward the player and queues
	 * the damage wave.
	 */
	public static void execute(ServerPlayer player) {
		ServerLevel level = player.serverLevel();
		float bodyYaw = player.getYRot() * ((float) Math.PI / 180F);

		Vec3 iorigin = new Vec3(player.getX() - Mth.sin(bodyYaw) * IMPACT_DISTANCE, player.getY(),
				player.getZ() + Mth.cos(bodyYaw) * IMPACT_DISTANCE);
		Vec3 pos = player.position();

		SculkGolemSlamMessage payload = new SculkGolemSlamMessage(iorigin.x, iorigin.y, iorigin.z, SHAKE_TICKS, true,
				EFFECT_SCALE);
		for (ServerPlayer p : level.players()) {
			if (p.distanceToSqr(iorigin.x, iorigin.y, iorigin.z) <= EFFECT_RANGE * EFFECT_RANGE)
				PacketDistributor.sendToPlayer(p, payload);
		}

		// Impact audio and particles.
		level.playSound(null, iorigin.x, iorigin.y, iorigin.z, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 1.0F,
				0.8F);
		level.playSound(null, iorigin.x, iorigin.y, iorigin.z, SoundEvents.WARDEN_ATTACK_IMPACT, SoundSource.PLAYERS,
				0.8F, 0.7F);
		level.sendParticles(ParticleTypes.SONIC_BOOM, iorigin.x, iorigin.y + 0.8, iorigin.z, 1, 0.0, 0.0, 0.0, 0.0);
		level.sendParticles(ParticleTypes.SCULK_SOUL, iorigin.x, iorigin.y + 0.3, iorigin.z, 24, 1.2, 0.2, 1.2, 0.06);

		// Pull targets in range toward the player; pulled targets and those
		// inside the wave radius get a delayed wave hit.
		double scanRadius = Math.max(WAVE_RADIUS, PULL_RADIUS);
		AABB area = new AABB(iorigin, iorigin).inflate(scanRadius, VERTICAL_RANGE, scanRadius);
		List<LivingEntity> hits = level.getEntitiesOfClass(LivingEntity.class, area,
				e -> canHit(player, e));

		for (LivingEntity e : hits) {
			double dx = e.getX() - iorigin.x;
			double dz = e.getZ() - iorigin.z;
			double dist = Math.sqrt(dx * dx + dz * dz);
			boolean pulled = pullTowardPlayer(e, pos);
			if (pulled || dist <= WAVE_RADIUS) {
				// The wave reaches farther targets later.
				int delay = pulled ? PULL_HIT_DELAY_TICKS
						: Math.max(1, (int) Math.round(dist * WAVE_TICKS_PER_BLOCK));
				SculksOfArdaMod.queueServerWork(delay, () -> waveHit(level, player, e, iorigin));
			}
		}
	}

	/**
	 * Whether {@code target} is a legitimate hostile to the player for this
	 * slam — excludes the player, armor stands, creative and spectator players,
	 * the player's own tamed animals, players that may not be harmed, and
	 * allies.
	 */
	private static boolean canHit(ServerPlayer player, LivingEntity target) {
		if (target == player || !target.isAlive() || target instanceof ArmorStand)
			return false;
		if (!EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(target))
			return false;
		if (target instanceof TamableAnimal tame && tame.isOwnedBy(player))
			return false;
		if (target instanceof Player other && !player.canHarmPlayer(other))
			return false;
		return !target.isAlliedTo(player);
	}

	/**
	 * Pulls the target toward the player, faster the farther away it is, up to
	 * a maximum speed. Returns whether the target was inside the pull band and
	 * therefore was moved.
	 */
	private static boolean pullTowardPlayer(LivingEntity e, Vec3 pos) {
		double dx = pos.x - e.getX();
		double dz = pos.z - e.getZ();
		double dist = Math.sqrt(dx * dx + dz * dz);

		if (dist <= PULL_STOP_DISTANCE || dist > PULL_RADIUS)
			return false;

		double farness = Mth.clamp((dist - PULL_STOP_DISTANCE) / (PULL_RADIUS - PULL_STOP_DISTANCE), 0.0, 1.0);
		double distanceFactor = Mth.lerp(farness, PULL_NEAR_FACTOR, PULL_FAR_FACTOR);
		double speed = Math.min(PULL_MAX_SPEED, ((dist - PULL_STOP_DISTANCE) / PULL_DISTANCE_DIVISOR) * distanceFactor);
		e.setDeltaMovement((dx / dist) * speed, PULL_LIFT, (dz / dist) * speed);
		e.hurtMarked = true;
		return true;
	}

	/**
	 * Delivers one wave-front contact: damage by distance tier from the slam
	 * point, plus a launch directed away from it (up-and-out, strongest near
	 * the point of contact).
	 */
	private static void waveHit(ServerLevel level, ServerPlayer player, LivingEntity target, Vec3 origin) {
		if (!target.isAlive() || target.isRemoved())
			return;
		double hitDist = Math
				.sqrt((target.getX() - origin.x) * (target.getX() - origin.x)
						+ (target.getZ() - origin.z) * (target.getZ() - origin.z));

		float factor = damageFactor(hitDist);
		if (factor > 0F)
			target.hurt(player.damageSources().playerAttack(player), DAMAGE * factor);
		double nearness = Mth.clamp(1.0 - hitDist / WAVE_RADIUS, 0.0, 1.0);
		double up = Mth.lerp(nearness, LAUNCH_UP_FAR, LAUNCH_UP_NEAR);
		double out = Mth.lerp(nearness, LAUNCH_PUSH_FAR, LAUNCH_PUSH_NEAR);
		Vec3 away = new Vec3(target.getX() - origin.x, 0.0, target.getZ() - origin.z);
		Vec3 dir = away.lengthSqr() < 0.0001 ? Vec3.ZERO : away.normalize();
		target.setDeltaMovement(dir.x * out, up, dir.z * out);
		target.hurtMarked = true;
	}

	/**
	 * Damage multiplier for a distance from the slam point; 0 = no impact.
	 */
	private static float damageFactor(double dist) {
		for (int i = 0; i < TIER_DISTANCE.length; i++)
			if (dist <= TIER_DISTANCE[i])
				return TIER_FACTOR[i];
		return 0.0F;
	}
}
