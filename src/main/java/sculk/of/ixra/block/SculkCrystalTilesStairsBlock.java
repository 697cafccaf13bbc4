/*
 * Defines a stair block that copies the registered crystal tiles block's default state when the
 * constructor runs, so that block must already be available from the registry at that point.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class SculkCrystalTilesStairsBlock extends StairBlock {
    public SculkCrystalTilesStairsBlock() {
        super(SculksOfArdaModBlocks.SCULK_CRYSTAL_TILES.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(1.5f));
    }
}
