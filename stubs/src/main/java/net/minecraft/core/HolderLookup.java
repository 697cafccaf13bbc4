// Stand-in for Minecraft's HolderLookup: only what Sculks of Arda calls.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {
    }
}
