/*
 * Defines a forced-solid wall with deepslate brick sounds, hardness 3.5 and blast resistance 6,
 * which drops only with the correct tool.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkeriteDeepslateBricksWallBlock extends WallBlock {
    public SculkeriteDeepslateBricksWallBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.DEEPSLATE_BRICKS).strength(3.5f, 6f).requiresCorrectToolForDrops().forceSolidOn());
    }
}
