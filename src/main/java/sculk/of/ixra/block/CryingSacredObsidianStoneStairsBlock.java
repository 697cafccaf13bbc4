/*
 * Stairs based on CRYING_SACRED_OBSIDIAN_STONE's default state, fetched in the constructor, so
 * that block must already be registered; hardness 50, resistance 1200, correct-tool drops.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class CryingSacredObsidianStoneStairsBlock extends StairBlock {
    public CryingSacredObsidianStoneStairsBlock() {
        super(SculksOfArdaModBlocks.CRYING_SACRED_OBSIDIAN_STONE.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(50f, 1200f).requiresCorrectToolForDrops());
    }
}
