/*
 * Draws boss spawner block entities with GeckoLib through BossSpawnerModel, turning each one to
 * its block entity's facing and scaling the model by getModelScale around the block's centre. A
 * BossSpawnerGlowLayer is attached at construction. The public eyePass flag changes bone drawing:
 * while it is set, only bones whose names contain the eye bone name are drawn.
 */
package sculk.of.ixra.block.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;

import sculk.of.ixra.block.entity.AbstractBossSpawnerBlockEntity;
import sculk.of.ixra.block.model.BossSpawnerModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BossSpawnerRenderer extends GeoBlockRenderer<AbstractBossSpawnerBlockEntity> {

    private static final String EYE_BONE = "goz_alev";

    /**
     * Shared mutable flag on the renderer; whatever sets it for a pass must clear it afterwards,
     * or later normal renders draw only eye bones.
     */
    public boolean eyePass;

    public BossSpawnerRenderer() {
        super(new BossSpawnerModel());
        addRenderLayer(new BossSpawnerGlowLayer(this));
    }

    @Override
    protected Direction getFacing(AbstractBossSpawnerBlockEntity be) {
        return be.getFacing();
    }

    @Override
    public void preRender(PoseStack poseStack, AbstractBossSpawnerBlockEntity be, BakedGeoModel model, MultiBufferSource bufferSource,
                          VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        super.preRender(poseStack, be, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        // Applied only on the first pass of a frame, because re-renders reuse the already scaled
        // pose stack and scaling again would compound the size.
        if (!isReRender) {
            float scale = be.getModelScale();
            // Translating to the block centre and back makes the scale grow outward from the
            // middle of the base instead of from a corner: at scale 3.7, a point 0.5 off centre
            // ends up 1.85 off centre while y 0 stays on the floor.
            poseStack.translate(0.5F, 0.0F, 0.5F);
            poseStack.scale(scale, scale, scale);
            poseStack.translate(-0.5F, 0.0F, -0.5F);
        }
    }

    @Override
    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        // Outside an eye pass every bone's cubes are drawn; during one, only bones whose names
        // contain goz_alev are drawn and the rest are skipped.
        if (!eyePass || bone.getName().contains(EYE_BONE)) {
            super.renderCubesOfBone(poseStack, bone, buffer, packedLight, packedOverlay, colour);
        }
    }
}
