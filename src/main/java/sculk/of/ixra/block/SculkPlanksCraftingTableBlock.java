/*
 * Reuses the vanilla crafting table behaviour with wood sounds, hardness 2, blast resistance 3,
 * and the ability to be set on fire by lava.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkPlanksCraftingTableBlock extends CraftingTableBlock {
    public SculkPlanksCraftingTableBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava());
    }
}
