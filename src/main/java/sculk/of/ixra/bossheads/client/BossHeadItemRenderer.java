package sculk.of.ixra.bossheads.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import sculk.of.ixra.bossheads.BossHeadItem;
import sculk.of.ixra.bossheads.BossHeadType;

/**
 * Renders boss skull items: worn in the head slot, spinning in the GUI, and
 * through the floor model everywhere else.
 */
public class BossHeadItemRenderer extends BlockEntityWithoutLevelRenderer {

    private static final long SPIN_MILLIS = 7000L;

    public BossHeadItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(),
                Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                             MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (!(stack.getItem() instanceof BossHeadItem item)) return;
        BossHeadType type = item.getType();
        long millis = Util.getMillis();

        // worn in the head slot: centred on the model's face at worn scale
        if (context == ItemDisplayContext.HEAD) {
            renderWorn(type, poseStack, buffer, packedLight, packedOverlay, millis);
            return;
        }

        // everything else (inventory, hand, ground): render through the model.
        // pivot about block centre, the space guiScale was calibrated against.
        poseStack.pushPose();
        poseStack.translate(0.5, 0.5, 0.5);

        float s = type.guiScale;
        if (context == ItemDisplayContext.GUI) {
            // inventory pose: tilted by guiPitch and spun on Y
            poseStack.mulPose(Axis.XP.rotationDegrees(type.guiPitch));
            float angle = (millis % SPIN_MILLIS) / (float) SPIN_MILLIS * 360f;
            poseStack.mulPose(Axis.YP.rotationDegrees(angle));
        }
        poseStack.scale(s, s, s);
        poseStack.translate(-0.5, -type.centerY / 16.0, -0.5);

        BossHeadModel.floor(type).render(poseStack, buffer, packedLight, packedOverlay, millis, 0);
        poseStack.popPose();
    }

    // renders the floor model at the uniform worn scale, centred on its face box
    private static void renderWorn(BossHeadType type, PoseStack poseStack, MultiBufferSource buffer,
                                   int packedLight, int packedOverlay, long millis) {
        BossHeadModel model = BossHeadModel.floor(type);
        float s = type.wornScale();
        float[] from = model.faceFrom();
        float[] to = model.faceTo();
        // shift origin to the head face's centre so it lands on the origin
        float cx = (from[0] + to[0]) / 32.0f;
        float cy = (from[1] + to[1]) / 32.0f;
        float dz = (from[2] + to[2]) / 32.0f;
        poseStack.pushPose();
        poseStack.translate(0.5, 0.5, 0.5);
        poseStack.scale(s, s, s);
        poseStack.translate(-cx, -cy, -dz);
        model.render(poseStack, buffer, packedLight, packedOverlay, millis, 0);
        poseStack.popPose();
    }
}
