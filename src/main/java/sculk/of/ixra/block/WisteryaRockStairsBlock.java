/*
 * Defines stone stairs that copy the registered rock block's default state at construction, with
 * hardness 1.5, blast resistance 6, and drops only with the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class WisteryaRockStairsBlock extends StairBlock {
    public WisteryaRockStairsBlock() {
        super(SculksOfArdaModBlocks.WISTERYA_ROCK.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f).requiresCorrectToolForDrops());
    }
}
