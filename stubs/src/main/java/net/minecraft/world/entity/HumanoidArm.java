// Stand-in for Minecraft's HumanoidArm: only what Sculks of Arda calls.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT
}
