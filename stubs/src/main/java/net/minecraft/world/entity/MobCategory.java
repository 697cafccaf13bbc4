// Stand-in for Minecraft's MobCategory: only what Sculks of Arda calls.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, MISC
}
