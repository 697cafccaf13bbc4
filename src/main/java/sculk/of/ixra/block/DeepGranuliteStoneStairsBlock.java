/*
 * Stairs built from DEEP_GRANULITE_STONE's default state, read in the constructor, so that block
 * must already be registered; basalt sounds, hardness 8, resistance 20.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class DeepGranuliteStoneStairsBlock extends StairBlock {
    public DeepGranuliteStoneStairsBlock() {
        super(SculksOfArdaModBlocks.DEEP_GRANULITE_STONE.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.BASALT).strength(8f, 20f).requiresCorrectToolForDrops());
    }
}
