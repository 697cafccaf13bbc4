// Stand-in for Minecraft's ChestRenderer: draws the chest as one box (turned to its facing) with its material's texture.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    public ChestRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.getBlockState();
        ChestType type = state.hasProperty(ChestBlock.TYPE) ? state.getValue(ChestBlock.TYPE) : ChestType.SINGLE;
        poseStack.pushPose();
        poseStack.translate(0.5, 0.5, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(-state.getValue(ChestBlock.FACING).toYRot()));
        poseStack.translate(-0.5, -0.5, -0.5);
        // One box without a lid or latch is drawn.
        BlockRenderDispatcher.renderBox(poseStack.last(), getMaterial(blockEntity, type).buffer(buffer, RenderType::entityCutout),
                1 / 16f, 0, 1 / 16f, 15 / 16f, 14 / 16f, 15 / 16f, packedLight, packedOverlay);
        poseStack.popPose();
    }

    protected Material getMaterial(T blockEntity, ChestType chestType) {
        // Always the normal single chest texture, whatever the block entity or chest type; the
        // real renderer chooses by both.
        return new Material(Sheets.CHEST_SHEET, ResourceLocation.withDefaultNamespace("entity/chest/normal"));
    }
}
