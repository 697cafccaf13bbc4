package sculk.of.ixra.block.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import sculk.of.ixra.block.entity.AbstractBossSpawnerBlockEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Self-luminous glow layer for boss spawners.
 *
 * <p>The glow texture is re-rendered over the whole model, faded in by the awaken progress
 * when the spawner's glow is fading. When {@link AbstractBossSpawnerBlockEntity#usesEyeBones()}
 * is true, the eyes are additionally re-rendered via {@link BossSpawnerRenderer}'s eye pass,
 * looping through the 32 eye-frame textures and cross-fading into the next frame.
 */
public class BossSpawnerGlowLayer extends GeoRenderLayer<AbstractBossSpawnerBlockEntity> {

    /** Number of eye-frame textures in the loop. */
    private static final int EYE_FRAME_COUNT = 32;
    /** Game ticks each eye frame is shown before moving on to the next. */
    private static final float EYE_FRAME_TICKS = 3.5F;

    /** Eye-frame resource paths, indexed by frame number. */
    private static final ResourceLocation[] EYE_FRAMES = new ResourceLocation[EYE_FRAME_COUNT];
    static {
        for (int i = 0; i < EYE_FRAME_COUNT; i++) {
            EYE_FRAMES[i] = ResourceLocation.parse(String.format("sculks_of_arda:textures/entities/sculk_golem_goz_alev/sculk_golem_goz_alev_%02d.png", i));
        }
    }

    public BossSpawnerGlowLayer(GeoRenderer<AbstractBossSpawnerBlockEntity> renderer) {
        super(renderer);
    }

    /**
     * Overlay strength: 1.0 unless the glow is fading; otherwise 0 until the awaken progress
     * passes 0.2, then eased in to full over the following 0.75 of progress.
     */
    private static float glowStrength(AbstractBossSpawnerBlockEntity be, float partialTick) {
        if (!be.isGlowFading()) return 1.0F;
        float progress = be.getAwakenProgress(partialTick);
        float fade = Mth.clamp((progress - 0.2F) / 0.75F, 0.0F, 1.0F);
        return fade * fade * (3.0F - 2.0F * fade); // smoothstep
    }

    @Override
    public void render(PoseStack poseStack, AbstractBossSpawnerBlockEntity animatable, BakedGeoModel bakedModel,
                       RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {
        String glowPath = animatable.getGlowTexturePath();
        if (glowPath == null) return;

        float strength = glowStrength(animatable, partialTick);
        int alpha = Math.round(strength * 255.0F);
        if (alpha <= 4) return;

        int colour = (alpha << 24) | 0x00FFFFFF;

        // glow copy of the whole mesh
        RenderType glowType = RenderType.eyes(ResourceLocation.parse(glowPath));
        getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable,
                glowType, bufferSource.getBuffer(glowType), partialTick,
                packedLight, OverlayTexture.NO_OVERLAY, colour);

        if (animatable.usesEyeBones() && getRenderer() instanceof BossSpawnerRenderer renderer) {
            renderEyes(renderer, poseStack, animatable, bufferSource, partialTick, strength);
        }
    }

    /**
     * Re-renders the eyes with the current eye frame, cross-faded with the next one, looping
     * through the frames. Only the eye pass of the renderer is drawn here.
     */
    private void renderEyes(BossSpawnerRenderer renderer, PoseStack poseStack,
                            AbstractBossSpawnerBlockEntity animatable, MultiBufferSource bufferSource,
                            float partialTick, float strength) {
        if (animatable.getLevel() == null) return;

        float time = animatable.getLevel().getGameTime() + partialTick;
        // pos is the continuous position along the loop; frameB fades in over frameA
        float pos = time / EYE_FRAME_TICKS;
        float floor = (float) Math.floor(pos);
        int frameA = Math.floorMod((int) floor, EYE_FRAME_COUNT);
        int frameB = (frameA + 1) % EYE_FRAME_COUNT;
        float t = pos - floor;

        int alphaA = Math.round(255.0F * strength);
        int alphaB = Math.round(t * 255.0F * strength);

        renderer.eyePass = true;
        try {
            if (alphaA > 6) {
                drawEyes(renderer, poseStack, animatable, bufferSource, partialTick,
                        EYE_FRAMES[frameA], (alphaA << 24) | 0x00FFFFFF);
            }
            if (alphaB > 6) {
                drawEyes(renderer, poseStack, animatable, bufferSource, partialTick,
                        EYE_FRAMES[frameB], (alphaB << 24) | 0x00FFFFFF);
            }
        } finally {
            renderer.eyePass = false;
        }
    }

    private void drawEyes(BossSpawnerRenderer renderer, PoseStack poseStack,
                          AbstractBossSpawnerBlockEntity animatable, MultiBufferSource bufferSource,
                          float partialTick, ResourceLocation texture, int colour) {
        // translucent emissive render type at full brightness
        RenderType eyeType = RenderType.entityTranslucentEmissive(texture);
        renderer.reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable,
                eyeType, bufferSource.getBuffer(eyeType), partialTick,
                LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, colour);
    }
}
