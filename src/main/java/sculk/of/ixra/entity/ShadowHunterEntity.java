/*
 * A two-phase, 400-health boss that never despawns, can cling to walls and ceilings, and in phase
 * 2 switches between timed clone spells and long dashes. Phase, surface and clone state live in
 * synced data so goals, the renderer and clients can read them, while dash and clone timers stay
 * on the server. customServerAiStep runs it all: it enters phase 2 at half health, counts a
 * 40-tick transition while scale and texture blend, then each tick does one of four things.
 * Attaching to a surface changes the bounding box, the gravity and a client-side quaternion that
 * tilts the model.
 */
package sculk.of.ixra.entity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import sculk.of.ixra.entity.ai.ShadowHunterChaseGoal;
import sculk.of.ixra.entity.ai.ShadowHunterCloneRetreatGoal;
import sculk.of.ixra.network.ShadowHunterAfterimageMessage;
import sculk.of.ixra.network.ShadowHunterKickShakeMessage;

public class ShadowHunterEntity extends SculkGeoMonster {

    /**
     * Entity id of the clone-mode target; -1 until clone mode first starts.
     */
    public static final EntityDataAccessor<Integer> CLONE_TARGET = SynchedEntityData.defineId(ShadowHunterEntity.class, EntityDataSerializers.INT);
    /**
     * PHASE is 1 or 2; PHASE_AGE counts ticks since phase 2 began and stops rising at
     * TRANSITION_TICKS.
     */
    public static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.defineId(ShadowHunterEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Integer> PHASE_AGE = SynchedEntityData.defineId(ShadowHunterEntity.class, EntityDataSerializers.INT);
    /**
     * Surface normal stored as a Direction 3D data value; UP means standing on the floor, and any
     * other value means attached.
     */
    public static final EntityDataAccessor<Integer> SURFACE = SynchedEntityData.defineId(ShadowHunterEntity.class, EntityDataSerializers.INT);
    public static final EntityDataAccessor<Boolean> CLONE_MODE = SynchedEntityData.defineId(ShadowHunterEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Melee hits landed while this animation is the synced one also shake the struck player's
     * screen.
     */
    public static final String KICK_ANIMATION = "animation.ShadowHunter.attack2";
    /**
     * Timings are in ticks and distances in blocks. For example, a dash lasts 8 ticks at 1.2
     * blocks per tick, up to about 9.6 blocks, and can start again only after 60 ticks.
     */
    public static final int TRANSITION_TICKS = 40;
    public static final float PHASE2_SCALE = 1.15F;
    public static final int CLONE_INTERVAL = 200;
    public static final int CLONE_TICKS = 80;
    public static final double DASH_DISTANCE = 12.0;
    public static final int DASH_TICKS = 8;
    public static final int DASH_COOLDOWN = 60;
    public static final double DASH_SPEED = 1.2;
    public static final int AFTERIMAGE_COUNT = 7;
    public static final double MESSAGE_RANGE = 64.0;
    public static final int KICK_SHAKE_TICKS = 12;
    public static final int REATTACH_BLOCK_TICKS = 20;
    /**
     * Squared horizontal speed, compared without a square root; 0.003 is about 0.055 blocks per
     * tick.
     */
    public static final double RUN_SPEED_SQR = 0.003;
    /**
     * The share of the remaining turn covered each client tick, so the model eases onto a new
     * surface over several ticks.
     */
    public static final float SURFACE_TURN = 0.35F;

    /**
     * Orientation used for rendering, eased toward the surface rotation in tick.
     */
    public final Quaternionf surfaceQuat = new Quaternionf();
    private boolean shieldFrozen;
    /**
     * Tick count before which reattaching is refused; set by tryDetach.
     */
    private int reattachBlockedUntil;
    private int cloneTicks;
    /**
     * Starts at CLONE_INTERVAL, so the first clone mode comes about 200 ticks after the phase-2
     * transition ends.
     */
    private int cloneCooldown = CLONE_INTERVAL;
    private int dashTicks;
    private int dashCooldown;
    /**
     * Start point and fixed horizontal velocity, captured when a dash begins.
     */
    private Vec3 dashFrom = Vec3.ZERO;
    private Vec3 dashVelocity = Vec3.ZERO;

    public ShadowHunterEntity(EntityType<ShadowHunterEntity> type, Level level) {
        super(type, level, "shadowhuntertexture", "animation.ShadowHunter");
        bossEvent = new ServerBossEvent(Component.translatable("entity.sculks_of_arda.shadow_hunter"),
                BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
        setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(400, 14, 0.35).add(Attributes.FOLLOW_RANGE, 48);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The starting state is no clone target, phase 1 and standing on the floor.
        builder.define(CLONE_TARGET, -1);
        builder.define(PHASE, 1);
        builder.define(PHASE_AGE, 0);
        builder.define(SURFACE, Direction.UP.get3DDataValue());
        builder.define(CLONE_MODE, false);
    }

    @Override
    protected void registerGoals() {
        // Clone retreat outranks chasing.
        goalSelector.addGoal(1, new ShadowHunterCloneRetreatGoal(this));
        goalSelector.addGoal(2, new ShadowHunterChaseGoal(this, 1.2));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // false means the nearest player is chosen even without line of sight.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    public int getPhase() {
        return entityData.get(PHASE);
    }

    public boolean isPhase2() {
        return getPhase() == 2;
    }

    public int getPhase2AgeTicks() {
        return entityData.get(PHASE_AGE);
    }

    public float getPhase2Progress() {
        // Example: 10 ticks into phase 2 gives 10 / 40 = 0.25; from 40 on it stays 1.0, and phase
        // 1 always gives 0.
        return isPhase2() ? Math.min(1.0F, getPhase2AgeTicks() / (float) TRANSITION_TICKS) : 0.0F;
    }

    public boolean isTransitioning() {
        return isPhase2() && getPhase2AgeTicks() < TRANSITION_TICKS;
    }

    public boolean isPhase2TransitionVisual() {
        return isTransitioning();
    }

    public float getPhaseScale() {
        // A straight line from 1.0 to 1.15; at progress 0.5 it gives 1.075.
        return 1.0F + (PHASE2_SCALE - 1.0F) * getPhase2Progress();
    }

    public Vec3 bodyCenter() {
        return getBoundingBox().getCenter();
    }

    public double getTransitionRingY() {
        return getY() + 0.3;
    }

    public String getRenderTexture() {
        String texture = getTexture();
        // The _phase2 texture is used only after the transition completes, and a name that already
        // ends in _phase2 is not doubled.
        return getPhase2Progress() >= 1.0F && !texture.endsWith("_phase2") ? texture + "_phase2" : texture;
    }

    public Direction getSurface() {
        return Direction.from3DDataValue(entityData.get(SURFACE));
    }

    public void setSurface(Direction surface) {
        entityData.set(SURFACE, surface.get3DDataValue());
    }

    public boolean isOnSurface() {
        return getSurface() != Direction.UP;
    }

    /**
     * Returns false when already on the floor; otherwise it drops to the floor and blocks
     * reattaching for 20 ticks.
     */
    public boolean tryDetach() {
        if (!isOnSurface()) {
            return false;
        }
        // The box is read before the surface changes, because the new position comes from the
        // attached box: its horizontal centre at its lowest point.
        AABB box = getBoundingBox();
        setSurface(Direction.UP);
        setPos((box.minX + box.maxX) / 2, box.minY, (box.minZ + box.maxZ) / 2);
        reattachBlockedUntil = tickCount + REATTACH_BLOCK_TICKS;
        return true;
    }

    public boolean isReattachBlocked() {
        return tickCount < reattachBlockedUntil;
    }

    /**
     * Builds the box for standing at pos on a surface with normal n: half height h along the
     * normal axis and half width w on the other two, centred h out from pos. Example with width
     * 0.6 and height 2 on an EAST wall: x spans pos.x to pos.x + 2, and y and z each span plus or
     * minus 0.3.
     */
    public AABB boxFor(Direction n, Vec3 pos) {
        double w = getBbWidth() / 2, h = getBbHeight() / 2;
        double ex = n.getStepX() != 0 ? h : w, ey = n.getStepY() != 0 ? h : w, ez = n.getStepZ() != 0 ? h : w;
        Vec3 c = pos.add(n.getStepX() * h, n.getStepY() * h, n.getStepZ() * h);
        return new AABB(c.x - ex, c.y - ey, c.z - ez, c.x + ex, c.y + ey, c.z + ez);
    }

    @Override
    protected AABB makeBoundingBox() {
        // The box is rebuilt only when the position is set, so a new surface affects collision
        // only after the next position update, as tryDetach does.
        return boxFor(getSurface(), position());
    }

    private Quaternionf surfaceTarget() {
        Direction n = getSurface();
        // The rotation that carries the model's up axis onto the surface normal: identity for UP,
        // a half turn for DOWN.
        return new Quaternionf().rotationTo(0, 1, 0, n.getStepX(), n.getStepY(), n.getStepZ());
    }

    public void snapSurfaceQuat() {
        surfaceQuat.set(surfaceTarget());
    }

    public void faceAlong(Vec3 dir) {
        // The direction is rotated into the surface's local frame so yaw is measured in the
        // surface plane; atan2 minus 90 gives Minecraft yaw, so local +z gives 0.
        Vector3f local = surfaceTarget().conjugate().transform(new Vector3f((float) dir.x, (float) dir.y, (float) dir.z));
        float yaw = (float) (Mth.atan2(local.z, local.x) * (180.0 / Math.PI)) - 90.0F;
        setYRot(yaw);
        setYBodyRot(yaw);
        setYHeadRot(yaw);
    }

    @Override
    public boolean isNoGravity() {
        // While attached, gravity is off so the mob stays on walls and ceilings.
        return super.isNoGravity() || isOnSurface();
    }

    public boolean isHyperSonic() {
        return dashTicks > 0;
    }

    public boolean isShieldFrozen() {
        return shieldFrozen;
    }

    public boolean isCloneMode() {
        return entityData.get(CLONE_MODE);
    }

    public boolean isCloneRetreating() {
        return isCloneMode();
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            // Eased on the client, where rendering reads it; at 0.35 per tick, about 0.65 of the
            // remaining angle is left after one tick and about 0.27 after three.
            surfaceQuat.slerp(surfaceTarget(), SURFACE_TURN);
        }
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        CompoundTag data = getPersistentData();
        // RunSwing counts down by one per tick until it reaches zero; RunAnimTime records the last
        // game tick the mob ran on the ground.
        if (data.getInt("RunSwing") > 0) {
            data.putInt("RunSwing", data.getInt("RunSwing") - 1);
        }
        Vec3 motion = getDeltaMovement();
        if (onGround() && motion.x * motion.x + motion.z * motion.z > RUN_SPEED_SQR) {
            data.putLong("RunAnimTime", level().getGameTime());
        }
        if (!isPhase2()) {
            // Phase 2 starts at half health and the bar turns purple. This tick ends right after,
            // so the transition count starts on the next tick.
            if (getHealth() <= getMaxHealth() / 2) {
                entityData.set(PHASE, 2);
                bossEvent.setColor(BossEvent.BossBarColor.PURPLE);
            }
            return;
        }
        if (isTransitioning()) {
            // During the 40-tick transition no dash or clone logic runs and the cooldowns do not
            // count down.
            entityData.set(PHASE_AGE, getPhase2AgeTicks() + 1);
            return;
        }
        LivingEntity target = getTarget();
        // After the transition, the cooldowns count down every tick, whichever branch below runs.
        if (cloneCooldown > 0) cloneCooldown--;
        if (dashCooldown > 0) dashCooldown--;
        // Branch order sets the priority: an active dash continues, then clone mode runs down,
        // then a new clone mode starts, then a new dash starts. Only one of these happens per
        // tick.
        if (dashTicks > 0) {
            // The dash's horizontal speed is set again each tick while vertical motion keeps its
            // own value.
            setDeltaMovement(dashVelocity.x, getDeltaMovement().y, dashVelocity.z);
            // On the last dash tick, players within 64 blocks get a 7-image afterimage trail from
            // dashFrom to the current position, with the current texture and surface.
            if (--dashTicks == 0) {
                PacketDistributor.sendToPlayersNear((ServerLevel) level(), null, getX(), getY(), getZ(), MESSAGE_RANGE,
                        new ShadowHunterAfterimageMessage(dashFrom.x, dashFrom.y, dashFrom.z, getX(), getY(), getZ(), getYRot(),
                                getXRot(), getRenderTexture(), AFTERIMAGE_COUNT, getSurface().get3DDataValue()));
            }
        } else if (isCloneMode()) {
            // Clone mode ends after 80 ticks, or at once if the target is lost, and the 200-tick
            // cooldown starts again from that moment.
            if (--cloneTicks <= 0 || target == null) {
                entityData.set(CLONE_MODE, false);
                cloneCooldown = CLONE_INTERVAL;
            }
        } else if (target != null && cloneCooldown == 0) {
            // When both cooldowns are ready, clone mode wins over a dash.
            entityData.set(CLONE_TARGET, target.getId());
            entityData.set(CLONE_MODE, true);
            cloneTicks = CLONE_TICKS;
        } else if (target != null && dashCooldown == 0 && !isOnSurface() && distanceTo(target) > DASH_DISTANCE) {
            dashTicks = DASH_TICKS;
            dashCooldown = DASH_COOLDOWN;
            dashFrom = position();
            dashVelocity = new Vec3(target.getX() - getX(), 0, target.getZ() - getZ()).normalize().scale(DASH_SPEED);
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        // The shake goes only to a player who was actually hit while the kick animation is synced.
        if (hit && target instanceof ServerPlayer player && KICK_ANIMATION.equals(getSyncedAnimation())) {
            PacketDistributor.sendToPlayer(player, new ShadowHunterKickShakeMessage(KICK_SHAKE_TICKS));
        }
        return hit;
    }

    @Override
    protected void tickDeath() {
        // Uses the golem's death timer: the bar is emptied and the server removes the body after
        // 150 ticks.
        SculkBoss1TEntity.tickBossDeath(this, bossEvent);
    }
}
