/*
 * Defines wooden stairs based on the registered planks block's default state, read at
 * construction, with hardness 2, blast resistance 3 and lava flammability.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class WisteryaStairsBlock extends StairBlock {
    public WisteryaStairsBlock() {
        super(SculksOfArdaModBlocks.WISTERYA_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava());
    }
}
