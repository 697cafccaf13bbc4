// Stand-in for Minecraft's ChestBlock: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class ChestBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final EnumProperty<ChestType> TYPE = BlockStateProperties.CHEST_TYPE;
    protected final Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType;

    protected ChestBlock(Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType) {
        super(properties);
        this.blockEntityType = blockEntityType;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, TYPE);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return blockEntityType.get().create(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public static Direction getConnectedDirection(BlockState state) {
        Direction facing = state.getValue(FACING);
        return state.getValue(TYPE) == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction facing = context.getHorizontalDirection().getOpposite();
        ChestType type = ChestType.SINGLE;
        // Pairs only through these two side checks, whereas Minecraft also lets a sneaking player
        // keep the chest single and, when a chest's side is clicked, pairs with that chest.
        if (facing == partnerFacing(context, facing.getClockWise()))
            type = ChestType.LEFT;
        else if (facing == partnerFacing(context, facing.getCounterClockWise()))
            type = ChestType.RIGHT;
        return defaultBlockState().setValue(FACING, facing).setValue(TYPE, type);
    }

    private Direction partnerFacing(BlockPlaceContext context, Direction direction) {
        BlockState state = context.getLevel().getBlockState(context.getClickedPos().relative(direction));
        return state.is(this) && state.getValue(TYPE) == ChestType.SINGLE ? state.getValue(FACING) : null;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (neighbor.is(this) && direction.getAxis().isHorizontal()) {
            ChestType type = neighbor.getValue(TYPE);
            if (state.getValue(TYPE) == ChestType.SINGLE && type != ChestType.SINGLE && state.getValue(FACING) == neighbor.getValue(FACING)
                    && getConnectedDirection(neighbor) == direction.getOpposite())
                return state.setValue(TYPE, type.getOpposite());
        } else if (getConnectedDirection(state) == direction) {
            return state.setValue(TYPE, ChestType.SINGLE);
        }
        return state;
    }

    /**
     * The override flag is ignored and a chest is never treated as blocked, whereas Minecraft
     * returns null when a solid block or a sitting cat is on top unless override is set.
     */
    public static Container getContainer(ChestBlock chest, BlockState state, Level level, BlockPos pos, boolean override) {
        if (!(level.getBlockEntity(pos) instanceof ChestBlockEntity first))
            return null;
        ChestType type = state.getValue(TYPE);
        if (type == ChestType.SINGLE)
            return first;
        BlockPos otherPos = pos.relative(getConnectedDirection(state));
        BlockState other = level.getBlockState(otherPos);
        if (other.is(chest) && other.getValue(TYPE) == type.getOpposite() && other.getValue(FACING) == state.getValue(FACING)
                && level.getBlockEntity(otherPos) instanceof ChestBlockEntity second)
            return type == ChestType.RIGHT ? new CompoundContainer(first, second) : new CompoundContainer(second, first);
        return first;
    }
}
