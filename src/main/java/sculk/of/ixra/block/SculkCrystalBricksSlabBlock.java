/*
 * Amethyst-sounding slab whose hardness and blast resistance are both 1.5, with no correct-tool
 * requirement.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkCrystalBricksSlabBlock extends SlabBlock {
    public SculkCrystalBricksSlabBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(1.5f));
    }
}
