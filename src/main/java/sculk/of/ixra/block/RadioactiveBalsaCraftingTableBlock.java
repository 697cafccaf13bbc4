/*
 * CraftingTableBlock subtype with wood sounds, hardness 2, resistance 3 and lava ignition;
 * crafting behaviour is inherited unchanged.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RadioactiveBalsaCraftingTableBlock extends CraftingTableBlock {
    public RadioactiveBalsaCraftingTableBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava());
    }
}
