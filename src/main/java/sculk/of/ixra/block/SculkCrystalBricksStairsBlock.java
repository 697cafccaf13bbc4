/*
 * Stairs built from SCULK_CRYSTAL_BRICKS' default state, read in the constructor, so that block
 * must already be registered; amethyst sounds, hardness 1.5.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class SculkCrystalBricksStairsBlock extends StairBlock {
    public SculkCrystalBricksStairsBlock() {
        super(SculksOfArdaModBlocks.SCULK_CRYSTAL_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(1.5f));
    }
}
