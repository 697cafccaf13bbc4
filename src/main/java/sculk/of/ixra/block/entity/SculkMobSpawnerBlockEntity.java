/*
 * Gives the sculk mob spawner block a GeckoLib block entity that loops a single idle animation
 * without end and keeps GeckoLib's animation state in a per-instance cache.
 */
package sculk.of.ixra.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SculkMobSpawnerBlockEntity extends BlockEntity implements GeoBlockEntity {

    /**
     * Built once and shared by every instance; thenLoop restarts the clip each time it ends.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.sculk_mob_spawner.idle");

    /**
     * Created for each block entity because GeckoLib tracks animation progress per animatable
     * instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SculkMobSpawnerBlockEntity(BlockPos position, BlockState state) {
        super(SculksOfArdaModBlockEntities.SCULK_MOB_SPAWNER.get(), position, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition time of 0 means no blending in; setAndContinue keeps the idle clip playing
        // on every frame.
        controllers.add(new AnimationController<>(this, "idle", 0, state -> state.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
