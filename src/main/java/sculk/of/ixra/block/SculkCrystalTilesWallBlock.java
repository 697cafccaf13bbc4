/*
 * Defines a wall with amethyst sounds and strength 1.5; forceSolidOn makes the game treat its
 * states as solid whatever their shape.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkCrystalTilesWallBlock extends WallBlock {
    public SculkCrystalTilesWallBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.AMETHYST).strength(1.5f).forceSolidOn());
    }
}
