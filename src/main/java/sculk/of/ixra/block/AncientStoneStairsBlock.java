/*
 * Stairs built from ANCIENT_STONE's default state, read in the constructor, so that block must
 * already be registered; hardness 1.5, resistance 6, correct-tool drops.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class AncientStoneStairsBlock extends StairBlock {
    public AncientStoneStairsBlock() {
        super(SculksOfArdaModBlocks.ANCIENT_STONE.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f).requiresCorrectToolForDrops());
    }
}
