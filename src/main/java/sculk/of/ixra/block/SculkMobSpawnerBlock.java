/*
 * Defines a sculk-sounding block that holds a SculkMobSpawnerBlockEntity and leaves all of its
 * drawing to that entity's renderer. It takes 5 hardness and 6 blast resistance, and drops only
 * when mined with the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.block.entity.SculkMobSpawnerBlockEntity;

public class SculkMobSpawnerBlock extends Block implements EntityBlock {

    public SculkMobSpawnerBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(5f, 6f).noOcclusion()
                .requiresCorrectToolForDrops());
    }

    /**
     * ENTITYBLOCK_ANIMATED skips the baked block model, so everything visible comes from the block
     * entity renderer; noOcclusion in the constructor stops neighbours from culling faces behind
     * it.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * No ticker is supplied, so the created entity runs no per-tick logic of its own.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SculkMobSpawnerBlockEntity(pos, state);
    }
}
