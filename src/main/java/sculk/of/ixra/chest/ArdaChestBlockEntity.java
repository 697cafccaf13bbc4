/*
 * A vanilla chest block entity bound to the type in SculksOfArdaChests.CHEST_BLOCK_ENTITY, created
 * by ArdaChestBlock for each chest.
 */
package sculk.of.ixra.chest;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ArdaChestBlockEntity extends ChestBlockEntity {

    public ArdaChestBlockEntity(BlockPos pos, BlockState state) {
        super(SculksOfArdaChests.CHEST_BLOCK_ENTITY.get(), pos, state);
    }
}
