// Stand-in for Minecraft's SlabType: only what Sculks of Arda calls.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
    TOP, BOTTOM, DOUBLE
}
