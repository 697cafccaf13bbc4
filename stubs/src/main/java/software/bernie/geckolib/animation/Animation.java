// Stand-in for GeckoLib's Animation: only what Sculks of Arda calls.
package software.bernie.geckolib.animation;

public final class Animation {
    public enum LoopType {
        /**
         * Only these two; GeckoLib also has HOLD_ON_LAST_FRAME.
         */
        PLAY_ONCE, LOOP
    }
}
