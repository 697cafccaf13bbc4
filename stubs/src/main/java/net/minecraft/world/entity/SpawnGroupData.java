// Stand-in for Minecraft's SpawnGroupData: only what Sculks of Arda calls.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
