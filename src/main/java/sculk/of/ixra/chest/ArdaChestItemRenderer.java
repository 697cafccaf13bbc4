package sculk.of.ixra.chest;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renders a chest inventory item through its block entity renderer.
 *
 * Lazily builds one cached, level-less dummy `BlockEntity` per block and hands it to the block entity render dispatcher.
 */
public class ArdaChestItemRenderer extends BlockEntityWithoutLevelRenderer {

    private final Map<ArdaChestBlock, BlockEntity> dummies = new HashMap<>();

    public ArdaChestItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack pose,
                             MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (!(stack.getItem() instanceof BlockItem blockItem)) {
            return;
        }
        if (!(blockItem.getBlock() instanceof ArdaChestBlock block)) {
            return;
        }
        BlockEntity dummy = dummies.computeIfAbsent(block, b -> {
            BlockState state = b.defaultBlockState().setValue(ChestBlock.FACING, Direction.SOUTH);
            return new ArdaChestBlockEntity(BlockPos.ZERO, state);
        });
        // Draws the dummy with the renderer registered for its block entity type
        Minecraft.getInstance().getBlockEntityRenderDispatcher()
                .renderItem(dummy, pose, buffer, packedLight, packedOverlay);
    }
}
