/*
 * Reuses BossSpawnerBlock and only changes the block entity it creates, a
 * ShadowHunterSpawnerBlockEntity at the given position and state.
 */
package sculk.of.ixra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.block.entity.ShadowHunterSpawnerBlockEntity;

public class ShadowHunterSpawnerBlock extends BossSpawnerBlock {

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ShadowHunterSpawnerBlockEntity(pos, state);
    }
}
