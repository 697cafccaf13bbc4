/*
 * Stone-sounding slab with hardness 1.5 and blast resistance 6 that drops only when mined with the
 * correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AncientGraniteSlabBlock extends SlabBlock {
    public AncientGraniteSlabBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f).requiresCorrectToolForDrops());
    }
}
