/*
 * Plain amethyst-sounding block whose hardness and blast resistance are both 1.5.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkCrystalTilesBlock extends Block {
    public SculkCrystalTilesBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(1.5f));
    }
}
