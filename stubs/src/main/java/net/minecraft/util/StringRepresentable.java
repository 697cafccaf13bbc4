// Stand-in for Minecraft's StringRepresentable: only what Sculks of Arda calls.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
