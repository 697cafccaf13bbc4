/*
 * Defines a head block that hangs on a wall, with a horizontal facing as its only state. Its
 * outline comes from the BossHeadType given at construction, and each placed block gets a
 * BossHeadBlockEntity, since the block is drawn only through the block entity path. Placement
 * takes the facing from where the player looks and needs a non-replaceable block behind the head.
 * Rotate and mirror keep that facing right when the block is transformed.
 */
package sculk.of.ixra.bossheads;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Wall variant of a boss trophy head; FACING is the way the head looks, away from its wall. */
public class BossWallHeadBlock extends Block implements EntityBlock {
    /**
     * Reuses the vanilla horizontal facing property, so only NORTH, SOUTH, EAST and WEST are
     * valid.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    private final BossHeadType type;

    public BossWallHeadBlock(BossHeadType type) {
        // PushReaction.DESTROY makes a piston break the head instead of moving it.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.STONE)
                .strength(1.0F, 6.0F)
                .noOcclusion()
                .pushReaction(PushReaction.DESTROY));
        this.type = type;
        // NORTH is only the fallback default; getStateForPlacement sets the real facing.
        registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    public BossHeadType getType() {
        return type;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BossHeadBlockEntity(pos, state);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // No baked block model is drawn, so the visible head comes from a block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return type.wallShape(state.getValue(FACING));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Looking directions come ordered from closest to the player's view, and the first
        // horizontal one with a solid neighbour wins. Example: looking mostly east at a stone wall
        // gives EAST, the stone is not replaceable, and FACING becomes WEST, back toward the
        // player.
        for (Direction direction : context.getNearestLookingDirections()) {
            if (direction.getAxis().isHorizontal()) {
                Direction facing = direction.getOpposite();
                if (!context.getLevel().getBlockState(context.getClickedPos().relative(direction)).canBeReplaced(context))
                    return defaultBlockState().setValue(FACING, facing);
            }
        }
        // Null cancels placement when no horizontal neighbour can hold the head.
        return null;
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // A mirror is turned into the rotation it implies for this facing and then goes through
        // rotate above.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }
}
