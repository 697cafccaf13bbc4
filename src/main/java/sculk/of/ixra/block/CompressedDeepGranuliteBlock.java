/*
 * Plain block with basalt sounds, hardness 8 and blast resistance 20; it drops only when mined
 * with the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CompressedDeepGranuliteBlock extends Block {
    public CompressedDeepGranuliteBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.BASALT).strength(8f, 20f).requiresCorrectToolForDrops());
    }
}
