/*
 * Stairs built from SCULK_BONE_BLOCK's default state, read at construction, so that block must be
 * registered first; bone sounds, hardness 2, resistance 6.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class SculkBoneBlockStairsBlock extends StairBlock {
    public SculkBoneBlockStairsBlock() {
        super(SculksOfArdaModBlocks.SCULK_BONE_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.BONE_BLOCK).strength(2f, 6f).requiresCorrectToolForDrops());
    }
}
