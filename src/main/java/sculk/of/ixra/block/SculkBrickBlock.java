/*
 * Sculk-sounding plain block with hardness 2 and blast resistance 6 that drops only with the
 * correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkBrickBlock extends Block {
    public SculkBrickBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(2f, 6f).requiresCorrectToolForDrops());
    }
}
