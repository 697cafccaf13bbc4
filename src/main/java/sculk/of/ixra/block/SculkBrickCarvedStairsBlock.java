/*
 * Stairs built from SCULK_BRICK_CARVED's default state, read at construction, so that block must
 * be registered first; sculk sounds, hardness 2, resistance 6.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class SculkBrickCarvedStairsBlock extends StairBlock {
    public SculkBrickCarvedStairsBlock() {
        super(SculksOfArdaModBlocks.SCULK_BRICK_CARVED.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(2f, 6f).requiresCorrectToolForDrops());
    }
}
