/*
 * Draws the golem boss through GeckoLib with the sculkboss1t geo model, a translucent render type
 * and an enlarged scale. While the entity is alive each bone renders normally. Once its death
 * timer starts, bone drawing passes to SculkGolemShatter, and the vanilla death tip-over is turned
 * off so the body stays upright.
 */
package sculk.of.ixra.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import sculk.of.ixra.client.SculkGolemShatter;
import sculk.of.ixra.entity.SculkBoss1TEntity;
import sculk.of.ixra.entity.model.SculkGeoModel;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SculkBoss1TRenderer extends GeoEntityRenderer<SculkBoss1TEntity> {

    public SculkBoss1TRenderer(EntityRendererProvider.Context context) {
        super(context, new SculkGeoModel<>("sculkboss1t"));
        // Scales the model by the reciprocal of 0.27027026, about 3.7 times.
        withScale(1.0F / 0.27027026F);
    }

    @Override
    public RenderType getRenderType(SculkBoss1TEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // A translucent type lets texture pixels with partial alpha blend instead of being cut
        // out.
        return RenderType.entityTranslucent(texture);
    }

    @Override
    protected float getDeathMaxRotation(SculkBoss1TEntity animatable) {
        // Zero keeps the body from tipping over while deathTime counts up.
        return 0.0F;
    }

    @Override
    public void renderRecursively(PoseStack poseStack, SculkBoss1TEntity animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // deathTime rises from zero after death (see SculkBoss1TEntity.tickBossDeath), so this
        // branch covers the whole 150-tick delay before removal.
        if (animatable.deathTime > 0) {
            SculkGolemShatter.render(poseStack, animatable, bone, this, buffer, partialTick, packedLight, colour);
        } else {
            super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
    }
}
