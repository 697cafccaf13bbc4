/*
 * Sculk-sounding plain block with hardness 0.6 whose states are flagged to receive random ticks.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RadioactiveSculkGrassBlockBlock extends Block {
    public RadioactiveSculkGrassBlockBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(0.6f).randomTicks());
    }
}
