// Stand-in for Minecraft's RenderShape: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
