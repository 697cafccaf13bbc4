/*
 * Defines a slab block with amethyst sounds and a strength of 1.5, which sets both hardness and
 * blast resistance.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkCrystalTilesSlabBlock extends SlabBlock {
    public SculkCrystalTilesSlabBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(1.5f));
    }
}
