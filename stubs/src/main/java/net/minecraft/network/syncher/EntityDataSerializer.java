// Stand-in for Minecraft's EntityDataSerializer: only what Sculks of Arda calls.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
