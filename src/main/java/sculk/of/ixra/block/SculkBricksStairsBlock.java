/*
 * Stairs built from SCULK_BRICKS' default state, read at construction, so that block must be
 * registered first; sculk sounds, hardness 2, resistance 6.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class SculkBricksStairsBlock extends StairBlock {
    public SculkBricksStairsBlock() {
        super(SculksOfArdaModBlocks.SCULK_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(2f, 6f).requiresCorrectToolForDrops());
    }
}
