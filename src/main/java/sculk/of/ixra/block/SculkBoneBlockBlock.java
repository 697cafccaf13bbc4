/*
 * Plain block with bone-block sounds, hardness 2 and blast resistance 6 that drops only with the
 * correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkBoneBlockBlock extends Block {
    public SculkBoneBlockBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.BONE_BLOCK).strength(2f, 6f).requiresCorrectToolForDrops());
    }
}
