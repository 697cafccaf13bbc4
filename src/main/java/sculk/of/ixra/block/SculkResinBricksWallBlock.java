/*
 * Defines a forced-solid wall with mud brick sounds, hardness 1.5 and blast resistance 6, dropping
 * only when broken with the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkResinBricksWallBlock extends WallBlock {
    public SculkResinBricksWallBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.MUD_BRICKS).strength(1.5f, 6f).requiresCorrectToolForDrops().forceSolidOn());
    }
}
