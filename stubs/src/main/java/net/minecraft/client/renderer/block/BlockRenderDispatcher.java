// Stand-in for Minecraft's BlockRenderDispatcher: draws a block as its full cube into the solid buffer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    // per Direction (down, up, north, south, west, east): four corners (bit 4 = x, 2 = y, 1 = z), outward normal
    public static final int[][] FACES = {
        {0, 4, 5, 1, 0, -1, 0}, {2, 3, 7, 6, 0, 1, 0}, {0, 2, 6, 4, 0, 0, -1},
        {1, 5, 7, 3, 0, 0, 1}, {0, 1, 3, 2, -1, 0, 0}, {4, 6, 7, 5, 1, 0, 0}
    };

    public void renderSingleBlock(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        renderBox(pose.last(), buffers.getBuffer(RenderType.solid()), 0, 0, 0, 1, 1, 1, light, overlay);
    }

    public static void renderBox(PoseStack.Pose pose, VertexConsumer vc, float x0, float y0, float z0, float x1, float y1, float z1, int light, int overlay) {
        for (int[] f : FACES) {
            for (int k = 0; k < 4; k++) {
                int c = f[k];
                vc.addVertex(pose, (c & 4) == 0 ? x0 : x1, (c & 2) == 0 ? y0 : y1, (c & 1) == 0 ? z0 : z1)
                        .setColor(255, 255, 255, 255).setUv(k == 1 || k == 2 ? 1 : 0, k >= 2 ? 1 : 0)
                        .setOverlay(overlay).setLight(light).setNormal(pose, f[4], f[5], f[6]);
            }
        }
    }
}
