/*
 * Stone wall with hardness 1.5, blast resistance 6 and correct-tool drops; forceSolidOn marks its
 * states solid despite the partial wall shape.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AncientGraniteWallBlock extends WallBlock {
    public AncientGraniteWallBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1.5f, 6f).requiresCorrectToolForDrops().forceSolidOn());
    }
}
