// Stand-in for Minecraft's Tag: only what Sculks of Arda calls.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
