// Stand-in for Minecraft's ColorRGBA: only what Sculks of Arda calls.
package net.minecraft.util;

public record ColorRGBA(int rgba) {
}
