package sculk.of.ixra.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

import sculk.of.ixra.entity.ShadowHunterEntity;

/**
 * Draws the Phase 2 transition ring: a flat torus around the boss's body
 * centre at the boss's transition ring height, growing out to a radius of
 * eight blocks. Each ring is a 3D tube swept around a flat circle in the XZ
 * plane; three concentric tube sizes at different opacities layer into a
 * bright core surrounded by wider, fainter coloured layers.
 */
@EventBusSubscriber(Dist.CLIENT)
public class ShadowHunterTransitionRingClient {
    private static final int SEGMENTS = 128;
    /**
     * Compared against squared distance, so no square root is needed. The range is 96 blocks.
     */
    private static final double MAX_VIEW_DISTANCE_SQR = 96 * 96;

    private static final int FADE_IN_TICKS = 4;
    private static final int FADE_OUT_TICKS = 8;
    private static final int GROW_TICKS = 6;

    // {tubeHalfSize, alpha, r, g, b}
    private static final float[][] LAYERS = {
            {0.035F, 1.0F, 0.96F, 0.88F, 1.0F}, // bright inner core ring
            {0.09F, 0.55F, 0.78F, 0.40F, 1.0F}, // main ring body
            {0.20F, 0.22F, 0.55F, 0.15F, 1.0F}, // outer corona
    };

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null) {
            return;
        }

        float pt = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        Vec3 cam = event.getCamera().getPosition();
        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();
        boolean drew = false;

        for (var e : level.entitiesForRendering()) {
            if (!(e instanceof ShadowHunterEntity boss) || !boss.isAlive()
                    || !boss.isPhase2TransitionVisual()) {
                continue;
            }
            Vec3 c = boss.bodyCenter();
            if (c.distanceToSqr(cam) > MAX_VIEW_DISTANCE_SQR) continue;
            drawRing(event.getPoseStack(), buffers, cam, c.x, boss.getTransitionRingY(),
                    c.z, boss.getPhase2AgeTicks() + pt);
            drew = true;
        }

        if (drew) {
            // Only the lightning render type is flushed, because every tube writes into that
            // buffer.
            buffers.endBatch(RenderType.lightning());
        }
    }

    private static void drawRing(PoseStack poseStack, MultiBufferSource buffers, Vec3 cam,
                                 double cx, double cy, double cz, float t) {
        float fadeIn = Mth.clamp(t / FADE_IN_TICKS, 0.0F, 1.0F);
        // The ring fades out over the last 8 ticks and reaches zero at TRANSITION_TICKS. It fades
        // in over the first 4.
        float fadeOut = Mth.clamp((ShadowHunterEntity.TRANSITION_TICKS - t)
                / FADE_OUT_TICKS, 0.0F, 1.0F);
        // The pulse swings the opacity between 0.7 and 1.0.
        float pulse = 0.85F + 0.15F * Mth.sin(t * 0.9F);
        float alphaMul = fadeIn * fadeOut * pulse;
        // This returns before the pose is pushed, so nothing is drawn at t ≤ 0 or at t ≥
        // TRANSITION_TICKS.
        if (alphaMul <= 0.0F) {
            return;
        }

        // Eased growth of the radius from 4.4 out to 8 blocks.
        float g = Mth.clamp(t / GROW_TICKS, 0.0F, 1.0F);
        // Ease-out: g = 0.5 becomes 0.75, giving a radius of 8 × 0.8875 = 7.1.
        g = 1.0F - (1.0F - g) * (1.0F - g);
        double radius = 8.0 * (0.55 + 0.45 * g);

        poseStack.pushPose();
        poseStack.translate(cx - cam.x, cy - cam.y, cz - cam.z);

        // The matrix is taken after the translate, so tube vertices are relative to the ring
        // centre.
        Matrix4f m = poseStack.last().pose();
        VertexConsumer vc = buffers.getBuffer(RenderType.lightning());
        for (float[] layer : LAYERS) {
            drawTube(vc, m, radius, layer[0], layer[1] * alphaMul,
                    layer[2], layer[3], layer[4]);
        }

        poseStack.popPose();
    }

    /**
     * Sweeps a small square cross-section of half-size half around a flat
     * circle in the XZ plane at local y=0 (the caller has already translated
     * the pose to the ring center), producing a 3D tube of thickness 2*half.
     */
    private static void drawTube(VertexConsumer vc, Matrix4f m, double radius, float half,
                                 float alpha, float r, float g, float b) {
        for (int i = 0; i < SEGMENTS; i++) {
            // For the last segment, a1 is 2π, which closes the loop onto the first segment.
            double a0 = Math.PI * 2.0D * i / SEGMENTS;
            double a1 = Math.PI * 2.0D * (i + 1) / SEGMENTS;
            float c0 = (float) Math.cos(a0), s0 = (float) Math.sin(a0);
            float c1 = (float) Math.cos(a1), s1 = (float) Math.sin(a1);
            // These are the cross-section corners in order: outer-top, inner-top, inner-bottom,
            // outer-bottom. Each corner and the next one make one face quad, so each layer emits
            // 128 × 4 quads.
            float[] ro = {half, -half, -half, half};
            float[] yo = {half, half, -half, -half};
            for (int k = 0; k < 4; k++) {
                int n = (k + 1) % 4;
                float ra = (float) radius + ro[k];
                float rb = (float) radius + ro[n];
                vc.addVertex(m, c0 * ra, yo[k], s0 * ra).setColor(r, g, b, alpha);
                vc.addVertex(m, c0 * rb, yo[n], s0 * rb).setColor(r, g, b, alpha);
                vc.addVertex(m, c1 * rb, yo[n], s1 * rb).setColor(r, g, b, alpha);
                vc.addVertex(m, c1 * ra, yo[k], s1 * ra).setColor(r, g, b, alpha);
            }
        }
    }
}
