/*
 * Defines the floor-standing trophy head block, bound to one BossHeadType that supplies its hit
 * shape and carrying a 16-step ROTATION state. Placement turns the placer's yaw into that step,
 * and structure rotation or mirroring remaps the step modulo 16. Every placed head gets a
 * BossHeadBlockEntity. Because the render shape is animated-entity only, the block draws nothing
 * itself and relies on a block entity renderer for its visuals.
 */
package sculk.of.ixra.bossheads;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Floor (ground) variant of a boss trophy head. */
public class BossHeadBlock extends Block implements EntityBlock {
    /** Vanilla 16-step rotation (22.5° steps), matching skull floor heads. */
    public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;

    /**
     * Fixed at construction; this type decides the shape the block reports.
     */
    private final BossHeadType type;

    public BossHeadBlock(BossHeadType type) {
        // Pistons destroy the head instead of moving it, and noOcclusion keeps neighbouring faces
        // rendered behind the partial-cube head.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.STONE)
                .strength(1.0F, 6.0F)
                .noOcclusion()
                .pushReaction(PushReaction.DESTROY));
        this.type = type;
        // A new state faces step 0 until getStateForPlacement sets the placer's facing.
        registerDefaultState(this.stateDefinition.any().setValue(ROTATION, 0));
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
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return type.floorShape();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(ROTATION);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Yaw is split into 22.5-degree steps, so a player yaw of 90 degrees gives segment 4.
        return defaultBlockState().setValue(ROTATION, RotationSegment.convertToSegment(context.getRotation()));
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot) {
        // Each quarter turn shifts the step by 4. For example, CLOCKWISE_90 turns step 14 into (14
        // + 4) mod 16 = 2.
        return state.setValue(ROTATION, rot.rotate(state.getValue(ROTATION), 16));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // Mirror.NONE leaves the step unchanged; the other mirrors reflect it within the same 16
        // steps.
        return state.setValue(ROTATION, mirror.mirror(state.getValue(ROTATION), 16));
    }
}
