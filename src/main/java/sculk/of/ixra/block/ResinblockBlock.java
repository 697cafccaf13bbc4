/*
 * Plain block with mud-brick sounds, hardness 1.5 and blast resistance 6 that drops only with the
 * correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ResinblockBlock extends Block {
    public ResinblockBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.MUD_BRICKS).strength(1.5f, 6f).requiresCorrectToolForDrops());
    }
}
