/*
 * Provides one shared GeckoLib animatable with an instance cache for the golem arms renderer. It
 * registers no controllers, and its tick is fixed at 0.
 */
package sculk.of.ixra.golemarms.client;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/** The one animatable the golem arms renderer draws; its bones are posed by hand in GolemArmsAnimation. */
public final class GolemArmsAnimatable implements GeoAnimatable {
    public static final GolemArmsAnimatable INSTANCE = new GolemArmsAnimatable();

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private GolemArmsAnimatable() {
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object object) {
        // A constant 0 means GeckoLib's animation clock never advances for this animatable.
        return 0;
    }
}
