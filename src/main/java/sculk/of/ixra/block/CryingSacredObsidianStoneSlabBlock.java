/*
 * Stone-sounding slab with hardness 50 and blast resistance 1200, dropping only when mined with
 * the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CryingSacredObsidianStoneSlabBlock extends SlabBlock {
    public CryingSacredObsidianStoneSlabBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(50f, 1200f).requiresCorrectToolForDrops());
    }
}
