/*
 * Defines a log that takes its axis from the clicked face like vanilla logs, with wood sounds,
 * hardness 2, blast resistance 3 and lava flammability.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WisteryaLogBlock extends RotatedPillarBlock {
    public WisteryaLogBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava());
    }
}
