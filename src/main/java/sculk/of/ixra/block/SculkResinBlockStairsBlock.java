/*
 * Defines stairs modelled on the registered resin block's default state, read when the constructor
 * runs, with mud brick sounds and drops only when mined with the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class SculkResinBlockStairsBlock extends StairBlock {
    public SculkResinBlockStairsBlock() {
        super(SculksOfArdaModBlocks.SCULKRESINBLOCK.get().defaultBlockState(), BlockBehaviour.Properties.of().sound(SoundType.MUD_BRICKS).strength(1.5f, 6f).requiresCorrectToolForDrops());
    }
}
