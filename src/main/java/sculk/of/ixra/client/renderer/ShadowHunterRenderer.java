/*
 * Draws the Shadow Hunter through GeckoLib, asking the entity for its texture name each frame so
 * phase 2 can swap skins, and adds a ShadowHunterPhase2BlendLayer on top. The model grows with the
 * entity's phase scale and is tilted by its surfaceQuat so it can stand on walls and ceilings. On
 * death each bone is handed to ShadowHunterShatter and the tip-over rotation is turned off.
 */
package sculk.of.ixra.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import sculk.of.ixra.client.ShadowHunterShatter;
import sculk.of.ixra.entity.ShadowHunterEntity;
import sculk.of.ixra.entity.layer.ShadowHunterPhase2BlendLayer;
import sculk.of.ixra.entity.model.SculkGeoModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShadowHunterRenderer extends GeoEntityRenderer<ShadowHunterEntity> {

    public ShadowHunterRenderer(EntityRendererProvider.Context context) {
        super(context, new SculkGeoModel<ShadowHunterEntity>("shadowhunter") {
            @Override
            public ResourceLocation getTextureResource(ShadowHunterEntity entity) {
                // getRenderTexture may add _phase2, giving for example
                // textures/entities/shadowhuntertexture_phase2.png once the transition is done.
                return ResourceLocation.parse("sculks_of_arda:textures/entities/" + entity.getRenderTexture() + ".png");
            }
        });
        addRenderLayer(new ShadowHunterPhase2BlendLayer(this));
    }

    @Override
    public RenderType getRenderType(ShadowHunterEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(texture);
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, ShadowHunterEntity animatable, BakedGeoModel model,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // The scale runs from 1.0 to 1.15 over the 40-tick phase-2 transition; at 20 ticks it is
        // 1.075, applied to width and height alike.
        float scale = animatable.getPhaseScale();
        super.scaleModelForRender(widthScale * scale, heightScale * scale, poseStack, animatable, model, isReRender, partialTick, packedLight, packedOverlay);
    }

    @Override
    protected void applyRotations(ShadowHunterEntity animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick, float nativeScale) {
        // The surface rotation is applied before the usual yaw, so the yaw turns around the
        // surface normal and not world up. On the floor the target rotation is the identity.
        poseStack.mulPose(animatable.surfaceQuat);
        super.applyRotations(animatable, poseStack, ageInTicks, rotationYaw, partialTick, nativeScale);
    }

    @Override
    protected float getDeathMaxRotation(ShadowHunterEntity animatable) {
        // No death tip-over; the shatter effect gives the dying look.
        return 0.0F;
    }

    @Override
    public void renderRecursively(PoseStack poseStack, ShadowHunterEntity animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // While alive, GeckoLib's normal bone rendering draws this bone and its children.
        if (animatable.deathTime <= 0) {
            super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
            return;
        }
        // While dying, the shatter draws this bone and the children are walked here by hand,
        // because the super call that would recurse is skipped.
        ShadowHunterShatter.render(poseStack, animatable, bone, this, buffer, partialTick, packedLight, colour);
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
    }
}
