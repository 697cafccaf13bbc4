/*
 * Plain wooden block with hardness 2, resistance 3 and wood sounds; lava can set it alight.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlackBirchPlanksBlock extends Block {
    public BlackBirchPlanksBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava());
    }
}
