/*
 * Defines a wooden-sounding fence with hardness 2 and blast resistance 3 that lava can set on
 * fire.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WisteryaFenceBlock extends FenceBlock {
    public WisteryaFenceBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava());
    }
}
