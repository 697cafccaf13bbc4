/*
 * Amethyst-sounding plain block with hardness 1.5 and no occlusion, every state glowing at light
 * level 7.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkCrystalBlockBlock extends Block {
    public SculkCrystalBlockBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(1.5f).noOcclusion().lightLevel(s -> 7));
    }
}
