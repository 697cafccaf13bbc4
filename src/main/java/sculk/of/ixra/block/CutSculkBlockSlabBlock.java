/*
 * Sculk-sounding slab with hardness 2 and blast resistance 6 that drops only when mined with the
 * correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CutSculkBlockSlabBlock extends SlabBlock {
    public CutSculkBlockSlabBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(2f, 6f).requiresCorrectToolForDrops());
    }
}
