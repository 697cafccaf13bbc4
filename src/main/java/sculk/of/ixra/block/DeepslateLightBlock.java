/*
 * Plain block that emits light level 15 in every state, with deepslate-brick sounds and hardness
 * 0.3.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeepslateLightBlock extends Block {
    public DeepslateLightBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE_BRICKS).strength(0.3f).lightLevel(s -> 15));
    }
}
