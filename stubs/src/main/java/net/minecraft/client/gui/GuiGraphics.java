// Stand-in for Minecraft's GuiGraphics: records every draw call (method and its arguments) in `draws`.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Draw(String method, List<Object> args) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int width;
    private final int height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Nothing is rendered and the pose stack is not applied to recorded coordinates, whereas the
     * real class draws through the current pose matrix.
     */
    private void record(String method, Object... args) {
        draws.add(new Draw(method, List.of(args)));
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public PoseStack pose() {
        return pose;
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        record("blit", texture, x, y, u, v, width, height, texWidth, texHeight);
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        record("fill", x0, y0, x1, y1, color);
    }

    public void fillGradient(int x0, int y0, int x1, int y1, int colorFrom, int colorTo) {
        record("fillGradient", x0, y0, x1, y1, colorFrom, colorTo);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        record("drawString", text.getString(), x, y, color, shadow);
        return x + font.width(text);
    }
}
