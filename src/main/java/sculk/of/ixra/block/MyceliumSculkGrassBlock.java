/*
 * Plain sculk-sounding block with hardness 0.6; unlike RadioactiveSculkGrassBlockBlock it gets no
 * random ticks.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MyceliumSculkGrassBlock extends Block {
    public MyceliumSculkGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(0.6f));
    }
}
