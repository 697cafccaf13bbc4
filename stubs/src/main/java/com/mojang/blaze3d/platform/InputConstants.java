// Stand-in for Minecraft's InputConstants: only what Sculks of Arda calls (GLFW key codes).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_V = 86;
}
