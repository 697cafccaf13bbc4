// Stand-in for Minecraft's WalkAnimationState: only what Sculks of Arda calls.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld, speed;

    /**
     * Unlike Minecraft's, this never advances the walk position by the new speed.
     */
    public void update(float newSpeed, float factor) {
        speedOld = speed;
        speed += (newSpeed - speed) * factor;
    }

    public float speed() {
        return speed;
    }

    public float speed(float partialTick) {
        return speedOld + (speed - speedOld) * partialTick;
    }
}
