// Stand-in for Minecraft's UseAnim: only what Sculks of Arda calls.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    BOW
}
