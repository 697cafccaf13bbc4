/*
 * A wooden pressure plate whose sounds and activation behaviour come from the oak block set; it
 * has hardness 2, blast resistance 3, no collision, and lava can ignite it.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class RadioactiveBalsaPressurePlateBlock extends PressurePlateBlock {
    public RadioactiveBalsaPressurePlateBlock() {
        super(BlockSetType.OAK, BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava().noCollission());
    }
}
