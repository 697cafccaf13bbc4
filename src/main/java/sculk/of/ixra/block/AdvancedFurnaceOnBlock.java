/*
 * Same stone sound, hardness 3.5, correct-tool drops and ADVANCED_FURNACE block entity type as
 * AdvancedFurnaceBlock, but every state emits light level 13.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;

public class AdvancedFurnaceOnBlock extends SculksOfArdaContainerBlock {
    public AdvancedFurnaceOnBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(3.5f).requiresCorrectToolForDrops()
                .lightLevel(state -> 13), SculksOfArdaModBlockEntities.ADVANCED_FURNACE);
    }
}
