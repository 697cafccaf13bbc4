/*
 * Defines a two-block-tall plant that breaks instantly, has no collision, and is replaced when
 * another block is placed into it.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WisteryaTallGrassBlock extends DoublePlantBlock {
    public WisteryaTallGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().noOcclusion().replaceable());
    }
}
