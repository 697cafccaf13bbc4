// Stand-in for Minecraft's Material: an atlas and a texture; its buffer is drawn with the texture itself (no atlas stitching).
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public VertexConsumer buffer(MultiBufferSource buffers, Function<ResourceLocation, RenderType> renderType) {
        return buffers.getBuffer(renderType.apply(texture));
    }
}
