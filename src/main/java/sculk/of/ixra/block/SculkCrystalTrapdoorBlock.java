/*
 * Defines a trapdoor using the iron block set type, so under the vanilla rules it opens only by
 * redstone and not by hand; noOcclusion keeps neighbouring faces visible behind it.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class SculkCrystalTrapdoorBlock extends TrapDoorBlock {
    public SculkCrystalTrapdoorBlock() {
        super(BlockSetType.IRON, BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(1.5f).noOcclusion());
    }
}
