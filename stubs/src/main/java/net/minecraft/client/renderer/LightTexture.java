// Stand-in for Minecraft's LightTexture: only what Sculks of Arda calls.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int FULL_BRIGHT = 15728880;

    public static int pack(int block, int sky) {
        return block << 4 | sky << 20;
    }
}
