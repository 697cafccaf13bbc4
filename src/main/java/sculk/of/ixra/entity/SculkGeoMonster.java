/*
 * A base class for the mod's GeckoLib monsters. It supplies a default melee AI, an attribute
 * helper, synced texture and animation strings, and optional boss-bar handling. Subclasses pass a
 * texture name and an animation prefix. Two animation controllers share the animationprocedure
 * field: while it is "empty" the movement controller loops walk or idle, and once it holds a name
 * the procedure controller plays that clip once and then sets it back to "empty". A subclass that
 * sets bossEvent gets the bar shown to tracking players and filled from health.
 */
package sculk.of.ixra.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class SculkGeoMonster extends Monster implements GeoEntity {

    /**
     * Synced so clients see the animation name the server set; it starts as "undefined".
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(SculkGeoMonster.class, EntityDataSerializers.STRING);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(SculkGeoMonster.class, EntityDataSerializers.STRING);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final String animationPrefix;
    /**
     * A local trigger that is not synced, read by procedurePredicate; "empty" means no one-shot
     * clip is waiting.
     */
    public String animationprocedure = "empty";
    /** The boss bar of the bosses, shown to the players who see them; null for the other mobs. */
    protected ServerBossEvent bossEvent;

    protected SculkGeoMonster(EntityType<? extends Monster> type, Level level, String texture, String animationPrefix) {
        super(type, level);
        this.animationPrefix = animationPrefix;
        // setTexture works here because super(type, level) has already defined the synced data.
        setTexture(texture);
    }

    /**
     * Starts from the vanilla monster attributes and overrides three; callers may chain more adds,
     * as the bosses do.
     */
    protected static AttributeSupplier.Builder monsterAttributes(double health, double damage, double speed) {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, health)
                .add(Attributes.ATTACK_DAMAGE, damage).add(Attributes.MOVEMENT_SPEED, speed);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ANIMATION, "undefined");
        builder.define(TEXTURE, "");
    }

    @Override
    protected void registerGoals() {
        // A lower number means higher priority: floating in water beats attacking, which beats
        // wandering and looking around.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false));
        goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        // Striking back comes first, then the nearest visible player.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // Adding here and removing in stopSeenByPlayer keeps the bar's viewers equal to the
        // players tracking the entity.
        if (bossEvent != null) bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        if (bossEvent != null) bossEvent.removePlayer(player);
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        // Example: 150 of 300 health gives progress 0.5.
        if (bossEvent != null) bossEvent.setProgress(getHealth() / getMaxHealth());
    }

    public String getSyncedAnimation() {
        return entityData.get(ANIMATION);
    }

    public void setAnimation(String animation) {
        entityData.set(ANIMATION, animation);
    }

    public String getTexture() {
        return entityData.get(TEXTURE);
    }

    public void setTexture(String texture) {
        entityData.set(TEXTURE, texture);
    }

    private PlayState movementPredicate(AnimationState<SculkGeoMonster> state) {
        // Steps aside whenever a one-shot clip is waiting, leaving it to the procedure controller.
        if (!animationprocedure.equals("empty")) {
            return PlayState.STOP;
        }
        // Builds, for example, animation.sculkfox.walk while moving and animation.sculkfox.idle
        // otherwise.
        return state.setAndContinue(RawAnimation.begin().thenLoop(animationPrefix + (state.isMoving() ? ".walk" : ".idle")));
    }

    private PlayState procedurePredicate(AnimationState<SculkGeoMonster> state) {
        if (animationprocedure.equals("empty")) {
            return PlayState.STOP;
        }
        AnimationController<SculkGeoMonster> controller = state.getController();
        // A clip starts only while the controller is idle, so a clip that is playing is not
        // restarted each frame.
        if (controller.getAnimationState() == AnimationController.State.STOPPED) {
            controller.setAnimation(RawAnimation.begin().then(animationprocedure, Animation.LoopType.PLAY_ONCE));
            // If the state is still STOPPED after setAnimation, the clip was not started again,
            // for example because it just finished. Clearing the trigger and resetting the
            // controller hands control back to the movement controller.
            if (controller.getAnimationState() == AnimationController.State.STOPPED) {
                animationprocedure = "empty";
                controller.forceAnimationReset();
            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Both controllers blend between clips over 4 ticks.
        controllers.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        controllers.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
