// Stand-in for Minecraft's PushReaction: only what Sculks of Arda calls.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, DESTROY, BLOCK
}
