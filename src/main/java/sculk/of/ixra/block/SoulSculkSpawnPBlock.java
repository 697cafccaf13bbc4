/*
 * Defines a full block with sculk sensor sounds, strength 1.5 and a constant light level of 1 in
 * every state.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SoulSculkSpawnPBlock extends Block {
    public SoulSculkSpawnPBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK_SENSOR).strength(1.5f).lightLevel(s -> 1));
    }
}
