// Stand-in for Minecraft's Difficulty: only what Sculks of Arda calls.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD
}
