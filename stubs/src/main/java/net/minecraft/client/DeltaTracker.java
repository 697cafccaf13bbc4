// Stand-in for Minecraft's DeltaTracker: only what Sculks of Arda calls.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
