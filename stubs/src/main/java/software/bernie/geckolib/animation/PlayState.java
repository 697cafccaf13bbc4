// Stand-in for GeckoLib's PlayState: only what Sculks of Arda calls.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
