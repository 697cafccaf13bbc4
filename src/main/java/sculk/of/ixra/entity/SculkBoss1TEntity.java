/*
 * A 500-health golem boss with a blue boss bar and full knockback resistance that never despawns.
 * Each melee hit becomes an area slam: it damages every nearby living entity except itself and its
 * tagged minions, and tells nearby players' clients to shake. The first time health falls to half,
 * it summons a ring of four minions. Its death, shared with ShadowHunterEntity through
 * tickBossDeath, empties the bar and removes the body after 150 ticks.
 */
package sculk.of.ixra.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import sculk.of.ixra.init.SculksOfArdaModEntities;
import sculk.of.ixra.network.SculkGolemSlamMessage;

public class SculkBoss1TEntity extends SculkGeoMonster {

    public static final int DEATH_TICKS = 150;
    /**
     * Persistent-data flag set on summoned minions so the slam passes over them.
     */
    public static final String MINION_KEY = "sculk_golem_minion";
    /**
     * Persistent-data flag on the boss; since persistent data is saved with the entity, the
     * minions come at most once even across reloads.
     */
    public static final String MINIONS_CALLED_KEY = "SculkGolemMinionsCalled";
    public static final int MINION_COUNT = 4;
    public static final double MINION_RADIUS = 3.0;
    public static final double SLAM_RADIUS = 3.5;
    public static final double SLAM_RANGE = 40.0;
    public static final int SLAM_SHAKE_TICKS = 20;

    public SculkBoss1TEntity(EntityType<SculkBoss1TEntity> type, Level level) {
        super(type, level, "sculkbossstexture", "animation.sculkboss1t");
        bossEvent = new ServerBossEvent(Component.translatable("entity.sculks_of_arda.sculk_boss_1_t"),
                BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
        setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(500, 20, 0.25).add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        // The box grows 3.5 blocks sideways and 1 block up and down. The target argument is not
        // hit on its own; it is damaged only if it lies inside the box, like everyone else, for
        // the full ATTACK_DAMAGE.
        for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(SLAM_RADIUS, 1.0, SLAM_RADIUS),
                e -> e != this && !e.getPersistentData().getBoolean(MINION_KEY))) {
            e.hurt(damageSources().mobAttack(this), damage);
        }
        // Players within 40 blocks get a slam message carrying a 20-tick shake.
        PacketDistributor.sendToPlayersNear((ServerLevel) level(), null, getX(), getY(), getZ(), SLAM_RANGE,
                new SculkGolemSlamMessage(getX(), getY(), getZ(), SLAM_SHAKE_TICKS, true));
        // Reports a hit even when the box held nothing to damage.
        return true;
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // Example: at 250 of 500 health the half-health check passes; after that the saved flag
        // makes every later tick return here.
        if (getPersistentData().getBoolean(MINIONS_CALLED_KEY) || getHealth() > getMaxHealth() / 2) {
            return;
        }
        getPersistentData().putBoolean(MINIONS_CALLED_KEY, true);
        for (int i = 0; i < MINION_COUNT; i++) {
            // Even indices make skeletons and odd ones creepers, so four minions give two of each.
            Entity minion = (i % 2 == 0 ? SculksOfArdaModEntities.SCULK_SKELETON.get() : SculksOfArdaModEntities.SCULK_CREEPER.get()).create(level());
            // Angles of 0, 90, 180 and 270 degrees put the minions at the four compass points, 3
            // blocks out.
            double angle = Math.PI * 2 * i / MINION_COUNT;
            minion.moveTo(getX() + Math.cos(angle) * MINION_RADIUS, getY(), getZ() + Math.sin(angle) * MINION_RADIUS, getYRot(), 0.0F);
            minion.getPersistentData().putBoolean(MINION_KEY, true);
            level().addFreshEntity(minion);
        }
    }

    @Override
    protected void tickDeath() {
        tickBossDeath(this, bossEvent);
    }

    static void tickBossDeath(LivingEntity boss, ServerBossEvent bar) {
        bar.setProgress(0.0F);
        // deathTime counts up on both sides so clients can show the dying state; only the server
        // removes the body, after 150 ticks (7.5 seconds at 20 ticks per second).
        if (++boss.deathTime >= DEATH_TICKS && !boss.level().isClientSide()) {
            boss.remove(Entity.RemovalReason.KILLED);
        }
    }
}
