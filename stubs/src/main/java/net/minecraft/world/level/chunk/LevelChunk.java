// Stand-in for Minecraft's LevelChunk: only what Sculks of Arda calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public record LevelChunk(Level level, int x, int z) {
}
