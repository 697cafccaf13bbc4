// Stand-in for Minecraft's ComponentContents: only what Sculks of Arda calls.
package net.minecraft.network.chat;

public interface ComponentContents {
}
