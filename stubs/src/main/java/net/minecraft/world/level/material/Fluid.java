// Stand-in for Minecraft's Fluid: only what Sculks of Arda calls.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Fluid {
    final Set<TagKey<Fluid>> tags;
    final float height;
    private final FluidState state = new FluidState(this);

    public Fluid(Set<TagKey<Fluid>> tags, float height) {
        this.tags = tags;
        this.height = height;
    }

    public FluidState defaultFluidState() {
        return state;
    }
}
