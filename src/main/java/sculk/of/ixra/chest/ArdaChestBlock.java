/*
 * A chest block that keeps vanilla chest behaviour but creates its own block entity, tied to the
 * type in SculksOfArdaChests.CHEST_BLOCK_ENTITY.
 */
package sculk.of.ixra.chest;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ArdaChestBlock extends ChestBlock {
    /**
     * Built from the properties-only constructor, so decoding rebuilds the block from its
     * properties alone.
     */
    public static final MapCodec<ArdaChestBlock> CODEC = simpleCodec(ArdaChestBlock::new);

    public ArdaChestBlock(BlockBehaviour.Properties properties) {
        // Supplier defers the block-entity type lookup
        super(properties, () -> SculksOfArdaChests.CHEST_BLOCK_ENTITY.get());
    }

    @Override
    public MapCodec<ArdaChestBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Returning the subclass puts each chest on the registered CHEST_BLOCK_ENTITY type rather
        // than the vanilla chest type.
        return new ArdaChestBlockEntity(pos, state);
    }
}
