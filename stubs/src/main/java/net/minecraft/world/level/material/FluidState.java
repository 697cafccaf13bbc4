// Stand-in for Minecraft's FluidState: only what Sculks of Arda calls.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid getType() {
        return fluid;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }

    public boolean is(TagKey<Fluid> tag) {
        return fluid.tags.contains(tag);
    }

    /**
     * Fixed per fluid; Minecraft's height depends on the fluid's level and the fluid above.
     */
    public float getHeight(BlockGetter level, BlockPos pos) {
        return fluid.height;
    }
}
