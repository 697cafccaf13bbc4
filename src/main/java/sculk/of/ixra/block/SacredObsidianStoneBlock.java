/*
 * Stone-sounding plain block with hardness 50 and blast resistance 1200 that drops only when mined
 * with the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SacredObsidianStoneBlock extends Block {
    public SacredObsidianStoneBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(50f, 1200f).requiresCorrectToolForDrops());
    }
}
