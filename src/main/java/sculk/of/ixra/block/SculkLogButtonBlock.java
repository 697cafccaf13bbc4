/*
 * Wooden button using oak block-set sounds. The 30 passed to the base class keeps it pressed for
 * 30 ticks, which is 1.5 seconds at 20 ticks per second.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class SculkLogButtonBlock extends ButtonBlock {
    public SculkLogButtonBlock() {
        super(BlockSetType.OAK, 30, BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava().noCollission());
    }
}
