// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: only what Sculks of Arda calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    public boolean canUse() {
        // Minecraft's goal still runs in water, heading for land; this one does not.
        return !mob.isInWater() && super.canUse();
    }
}
