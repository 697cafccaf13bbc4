/*
 * Defines stairs based on the registered deepslate bricks block's default state, read at
 * construction, with deepslate brick sounds, hardness 3.5, blast resistance 6 and correct-tool
 * drops.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class SculkeriteDeepslateBricksStairsBlock extends StairBlock {
    public SculkeriteDeepslateBricksStairsBlock() {
        super(SculksOfArdaModBlocks.SCULKERITE_DEEPSLATE_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE_BRICKS).strength(3.5f, 6f).requiresCorrectToolForDrops());
    }
}
