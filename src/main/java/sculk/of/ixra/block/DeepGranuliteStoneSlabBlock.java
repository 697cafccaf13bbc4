/*
 * Basalt-sounding slab with hardness 8 and blast resistance 20 that drops only when mined with the
 * correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeepGranuliteStoneSlabBlock extends SlabBlock {
    public DeepGranuliteStoneSlabBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.BASALT).strength(8f, 20f).requiresCorrectToolForDrops());
    }
}
