/*
 * Trapdoor using the oak block set type for its sounds and hand-opening rule, with hardness 2,
 * resistance 3, lava ignition and no occlusion.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class RadioactiveBalsaWoodenTrapdoorBlock extends TrapDoorBlock {
    public RadioactiveBalsaWoodenTrapdoorBlock() {
        super(BlockSetType.OAK, BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava().noOcclusion());
    }
}
