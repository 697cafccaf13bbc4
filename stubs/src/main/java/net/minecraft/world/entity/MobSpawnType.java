// Stand-in for Minecraft's MobSpawnType: only what Sculks of Arda calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
    MOB_SUMMONED
}
