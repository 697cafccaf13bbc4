/*
 * Plain decorative block with deepslate-brick sounds, hardness 3.5, blast resistance 6, and drops
 * only when mined with the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CarvedVerticalColumnDeepslateStoneBlock extends Block {
    public CarvedVerticalColumnDeepslateStoneBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE_BRICKS).strength(3.5f, 6f).requiresCorrectToolForDrops());
    }
}
