/*
 * Deepslate-sounding container block with hardness 3.5 and correct-tool drops, tied to the
 * DEEPSLATE_DISPENSER block entity type through SculksOfArdaContainerBlock.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;

public class DeepslateDispenserBlock extends SculksOfArdaContainerBlock {
    public DeepslateDispenserBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE).strength(3.5f).requiresCorrectToolForDrops(),
                SculksOfArdaModBlockEntities.DEEPSLATE_DISPENSER);
    }
}
