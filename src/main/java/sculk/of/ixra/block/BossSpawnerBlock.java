/*
 * Base block for boss spawners: it stores a horizontal facing, leaves drawing to its block entity,
 * and on the server calls serverTick on an AbstractBossSpawnerBlockEntity every tick. When it is
 * replaced by a different block, it has that block entity remove its proxy before the vanilla
 * removal runs. Subclasses supply the block entity itself, since this abstract class implements
 * EntityBlock without newBlockEntity.
 */
package sculk.of.ixra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import sculk.of.ixra.block.entity.AbstractBossSpawnerBlockEntity;

public abstract class BossSpawnerBlock extends Block implements EntityBlock {

    protected BossSpawnerBlock() {
        // Hardness 50 and blast resistance 1200, the same figures as the sacred obsidian blocks.
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(50f, 1200f).noOcclusion());
        // setValue works here only because createBlockStateDefinition, which the Block constructor
        // calls first, has already added FACING.
        registerDefaultState(stateDefinition.any().setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HorizontalDirectionalBlock.FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the placer: a player looking north gets FACING south.
        return defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // ENTITYBLOCK_ANIMATED hands rendering to a block entity renderer instead of a baked
        // model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker on the client, so serverTick only ever runs server side.
        if (level.isClientSide()) {
            return null;
        }
        // The block entity type is not checked; any block entity that is not an
        // AbstractBossSpawnerBlockEntity is simply skipped.
        return (tickLevel, pos, tickState, be) -> {
            if (be instanceof AbstractBossSpawnerBlockEntity spawner) {
                spawner.serverTick();
            }
        };
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a change to another block removes the proxy; a state change of this same block,
        // such as a new FACING, keeps it.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof AbstractBossSpawnerBlockEntity spawner) {
            spawner.removeProxy();
        }
        super.onRemove(state, level, pos, newState, isMoving);
    }
}
