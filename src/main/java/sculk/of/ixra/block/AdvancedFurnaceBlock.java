/*
 * Stone-sounding container block with hardness 3.5 and correct-tool drops, tied to the
 * ADVANCED_FURNACE block entity type through SculksOfArdaContainerBlock.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;

public class AdvancedFurnaceBlock extends SculksOfArdaContainerBlock {
    public AdvancedFurnaceBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(3.5f).requiresCorrectToolForDrops(),
                SculksOfArdaModBlockEntities.ADVANCED_FURNACE);
    }
}
