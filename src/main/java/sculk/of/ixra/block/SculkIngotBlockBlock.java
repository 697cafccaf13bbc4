/*
 * Defines a plain full block with sculk sounds and strength 0.6, whose drops do not require a
 * correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkIngotBlockBlock extends Block {
    public SculkIngotBlockBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(0.6f));
    }
}
