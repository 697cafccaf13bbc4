/*
 * Stone wall with hardness 50, resistance 1200 and correct-tool drops; forceSolidOn marks its
 * states solid despite the wall shape.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SacredObsidianStoneWallBlock extends WallBlock {
    public SacredObsidianStoneWallBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(50f, 1200f).requiresCorrectToolForDrops().forceSolidOn());
    }
}
