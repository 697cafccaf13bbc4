/*
 * Bone-sounding slab with hardness 2 and blast resistance 6 that drops only when mined with the
 * correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkBoneBricksSlabBlock extends SlabBlock {
    public SculkBoneBricksSlabBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.BONE_BLOCK).strength(2f, 6f).requiresCorrectToolForDrops());
    }
}
