// Stand-in for Minecraft's StandingAndWallBlockItem: only what Sculks of Arda calls.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Item.Properties properties, Direction attachmentDirection) {
        super(block, properties);
        this.wallBlock = wallBlock;
        this.attachmentDirection = attachmentDirection;
        BY_BLOCK.put(wallBlock, this);
    }

    @Override
    protected BlockState getPlacementState(BlockPlaceContext context) {
        BlockState wall = wallBlock.getStateForPlacement(context);
        for (Direction direction : context.getNearestLookingDirections()) {
            if (direction == attachmentDirection.getOpposite())
                continue;
            BlockState state = direction == attachmentDirection ? getBlock().getStateForPlacement(context) : wall;
            // The first non-null state wins, with none of Minecraft's canSurvive check or its
            // final check that nothing obstructs the spot.
            if (state != null)
                return state;
        }
        return null;
    }
}
