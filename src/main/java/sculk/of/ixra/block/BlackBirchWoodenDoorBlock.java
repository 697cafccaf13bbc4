/*
 * Door that reuses the oak block set type for its open and close sounds and hand-opening rule;
 * hardness 2, resistance 3, lava-ignitable, no occlusion.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class BlackBirchWoodenDoorBlock extends DoorBlock {
    public BlackBirchWoodenDoorBlock() {
        super(BlockSetType.OAK, BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava().noOcclusion());
    }
}
