/*
 * Pane-style bars through IronBarsBlock, with amethyst sounds, hardness 5, blast resistance 6 and
 * no occlusion.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkCrystalBarsBlock extends IronBarsBlock {
    public SculkCrystalBarsBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(5f, 6f).noOcclusion());
    }
}
