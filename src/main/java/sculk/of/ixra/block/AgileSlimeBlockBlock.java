/*
 * Plain block with slime-block sounds, friction 0.8 and no occlusion; no strength is set on its
 * properties.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AgileSlimeBlockBlock extends Block {
    public AgileSlimeBlockBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SLIME_BLOCK).friction(0.8f).noOcclusion());
    }
}
