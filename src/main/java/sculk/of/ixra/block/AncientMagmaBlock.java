/*
 * MagmaBlock subtype with stone sounds, hardness and resistance 0.5, light level 3 in every state,
 * and correct-tool drops.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.MagmaBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AncientMagmaBlock extends MagmaBlock {
    public AncientMagmaBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(0.5f).lightLevel(s -> 3).requiresCorrectToolForDrops());
    }
}
