/*
 * Plain block with deepslate-brick sounds, hardness 3 and resistance 6; unlike its neighbours it
 * sets no correct-tool requirement.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeepslateBookshelfBlock extends Block {
    public DeepslateBookshelfBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE_BRICKS).strength(3f, 6f));
    }
}
