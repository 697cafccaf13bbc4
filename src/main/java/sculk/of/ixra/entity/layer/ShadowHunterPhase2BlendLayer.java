package sculk.of.ixra.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import sculk.of.ixra.entity.ShadowHunterEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Blends the phase-2 texture over the Shadow Hunter while it changes form.
 * The blend alpha is driven by {@link ShadowHunterEntity#getPhase2Progress()}.
 */
public class ShadowHunterPhase2BlendLayer extends GeoRenderLayer<ShadowHunterEntity> {

	public ShadowHunterPhase2BlendLayer(GeoRenderer<ShadowHunterEntity> entityRenderer) {
		super(entityRenderer);
	}

	@Override
	public void render(PoseStack poseStack, ShadowHunterEntity animatable, BakedGeoModel bakedModel,
			RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick,
			int packedLight, int packedOverlay) {
		// Only blend while the transition is in progress.
		float progress = animatable.getPhase2Progress();
		if (progress <= 0.0F || progress >= 1.0F)
			return;

		// A phase-2 texture already being the live texture must not be blended
		// on top of itself.
		String base = animatable.getTexture();
		if (base.endsWith("_phase2"))
			return;

		ResourceLocation texture = ResourceLocation
				.parse("sculks_of_arda:textures/entities/" + base + "_phase2.png");
		RenderType blendType = RenderType.entityTranslucent(texture);
		int alpha = Math.round(progress * 255.0F);
		int color = (alpha << 24) | 0x00FFFFFF;
		getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, blendType,
				bufferSource.getBuffer(blendType), partialTick, packedLight, OverlayTexture.NO_OVERLAY, color);
	}
}
