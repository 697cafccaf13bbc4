/*
 * Draws a placed boss head by picking a floor or wall model from the block state, turning it about
 * the block's vertical centre line, and rendering it with the current millisecond clock and the
 * block position's hash code. Any other block draws nothing.
 */
package sculk.of.ixra.bossheads.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.bossheads.BossHeadBlock;
import sculk.of.ixra.bossheads.BossHeadBlockEntity;
import sculk.of.ixra.bossheads.BossWallHeadBlock;

/**
 * Renders placed boss skulls, on the floor and on walls.
 */
public class BossHeadBlockEntityRenderer implements BlockEntityRenderer<BossHeadBlockEntity> {

    public BossHeadBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(BossHeadBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.getBlockState();

        float yRot;
        BossHeadModel model;
        if (state.getBlock() instanceof BossHeadBlock floor) {
            // Each rotation step adds 22.5 degrees to a 180 degree base, so step 4 gives 180 + 90
            // = 270.
            yRot = 180.0f + state.getValue(BossHeadBlock.ROTATION) * 22.5f;
            model = BossHeadModel.floor(floor.getType());
        } else if (state.getBlock() instanceof BossWallHeadBlock wall) {
            Direction facing = state.getValue(BossWallHeadBlock.FACING);
            // The modulo keeps the angle below 360: north, with yaw 180, gives 360 % 360 = 0, and
            // south, with yaw 0, gives 180.
            yRot = (facing.toYRot() + 180.0f) % 360.0f;
            model = BossHeadModel.wall(wall.getType());
        } else {
            return;
        }

        // Moving to the block centre, rotating, then moving back turns the model in place rather
        // than about the block corner; the push and pop keep this turn out of later rendering.
        poseStack.pushPose();
        poseStack.translate(0.5, 0.0, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(-yRot));
        poseStack.translate(-0.5, 0.0, -0.5);
        model.render(poseStack, buffer, packedLight, packedOverlay,
                Util.getMillis(), blockEntity.getBlockPos().hashCode());
        poseStack.popPose();
    }
}
