// Stand-in for Minecraft's MultiBufferSource: the BufferSource records the vertices of each RenderType and draws them at endBatch under the shader colour set then.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public BufferBuilder getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }

        public void endBatch() {
            buffers.keySet().forEach(this::endBatch);
        }

        public void endBatch(RenderType type) {
            BufferBuilder buffer = getBuffer(type);
            // Vertices stay after endBatch, unlike Minecraft's, which clears the buffer.
            for (; buffer.drawn < buffer.vertices.size(); buffer.drawn++)
                buffer.vertices.get(buffer.drawn).drawnAlpha = RenderSystem.getShaderColor()[3];
        }
    }
}
