/*
 * Basalt-sounding wall with hardness 8, resistance 20 and correct-tool drops; forceSolidOn marks
 * its states solid despite the wall shape.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeepGranuliteBricksWallBlock extends WallBlock {
    public DeepGranuliteBricksWallBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.BASALT).strength(8f, 20f).requiresCorrectToolForDrops().forceSolidOn());
    }
}
