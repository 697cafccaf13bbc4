// Stand-in for Minecraft's TextureAtlas: hands out one 1/64 grid cell per sprite name, in request order.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> {
            int i = sprites.size();
            float u = (i % 64) / 64f, v = (i / 64) / 64f;
            return new TextureAtlasSprite(n, u, u + 1 / 64f, v, v + 1 / 64f);
        });
    }
}
