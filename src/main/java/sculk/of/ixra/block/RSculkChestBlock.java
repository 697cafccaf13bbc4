/*
 * Sculk-sounding container block with hardness 2.5 and no occlusion, tied to the SCULK_CHEST block
 * entity type through SculksOfArdaContainerBlock.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;

public class RSculkChestBlock extends SculksOfArdaContainerBlock {
    public RSculkChestBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(2.5f).noOcclusion(),
                SculksOfArdaModBlockEntities.SCULK_CHEST);
    }
}
