/*
 * Provides a generic horizontally facing block whose block entity type is supplied at
 * construction, so one class can back several container blocks. Placing it turns it toward the
 * player, and using it on the server opens the block entity's menu with the block position sent as
 * extra data. Replacing it with a different block spills the block entity's contents before the
 * block entity is removed.
 */
package sculk.of.ixra.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SculksOfArdaContainerBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * Read only in newBlockEntity, so the type needs to be available only when a block entity is
     * first created, not when the block is built.
     */
    private final Supplier<? extends BlockEntityType<?>> type;

    public SculksOfArdaContainerBlock(BlockBehaviour.Properties properties, Supplier<? extends BlockEntityType<?>> type) {
        super(properties);
        this.type = type;
        // NORTH is the facing for states that are not made through getStateForPlacement.
        registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the block back toward the player: a player looking north places it facing south.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The concrete container class, and so its slot count and menu, comes from whichever type
        // the constructor was given.
        return type.get().create(pos, state);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server opens the menu, and only when the block entity is a MenuProvider; the
        // position is written into the open request as extra data for the client's menu.
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof MenuProvider menu)
            serverPlayer.openMenu(menu, buf -> buf.writeBlockPos(pos));
        // Reports success on both sides even when no menu opened: the client swings the hand and
        // the server consumes the click.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only when the block is replaced by a different block; a same-block state
        // change such as a new facing keeps them. This runs before super.onRemove, which removes
        // the block entity.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container)
            Containers.dropContents(level, pos, container);
        super.onRemove(state, level, pos, newState, isMoving);
    }
}
