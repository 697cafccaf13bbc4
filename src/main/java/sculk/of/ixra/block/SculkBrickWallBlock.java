/*
 * Sculk-sounding wall with hardness 2, resistance 6 and correct-tool drops; forceSolidOn marks its
 * states solid despite the wall shape.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkBrickWallBlock extends WallBlock {
    public SculkBrickWallBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.SCULK).strength(2f, 6f).requiresCorrectToolForDrops().forceSolidOn());
    }
}
