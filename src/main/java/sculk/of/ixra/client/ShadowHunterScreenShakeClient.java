/*
 * Client-side screen shake: startShake sets a tick countdown, each post client tick lowers it, and
 * while it stays positive the camera roll gets a sine wobble scaled by the remaining fraction,
 * fading out to zero.
 */
package sculk.of.ixra.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ShadowHunterScreenShakeClient {
    private static int ticksRemaining = 0;
    /**
     * Starts at 1 and is clamped to at least 1, so the progress division never divides by zero.
     */
    private static int totalTicks = 1;

    /** Start (or restart) a screen shake lasting durationTicks. */
    public static void startShake(int durationTicks) {
        totalTicks = Math.max(1, durationTicks);
        ticksRemaining = totalTicks;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (ticksRemaining > 0) {
            ticksRemaining--;
        }
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (ticksRemaining <= 0) {
            return;
        }
        // Decaying sinusoidal roll.
        float progress = (float) ticksRemaining / totalTicks;
        double magnitudeDegrees = 5.0;
        // With 10 of 20 ticks left, progress is 0.5, so the wobble peaks at 2.5 degrees.
        double wobble = Math.sin(ticksRemaining * 3.2) * magnitudeDegrees * progress;
        // Adds to the existing roll rather than replacing it.
        event.setRoll((float) (event.getRoll() + wobble));
    }
}
