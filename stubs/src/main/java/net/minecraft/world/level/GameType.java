// Stand-in for Minecraft's GameType: only what Sculks of Arda calls.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
