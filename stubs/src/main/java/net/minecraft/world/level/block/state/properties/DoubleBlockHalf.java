// Stand-in for Minecraft's DoubleBlockHalf: only what Sculks of Arda calls.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
    UPPER, LOWER
}
