/*
 * A stone-like block with basalt sounds, hardness 6.75, blast resistance 20, drops only when mined
 * with the correct tool, and fully opaque to light.
 */
package sculk.of.ixra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ChiseledDeepGranuliteBricksBlock extends Block {

    public ChiseledDeepGranuliteBricksBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.BASALT)
                .strength(6.75f, 20f)
                .requiresCorrectToolForDrops());
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // 15 is the highest light level, so the block stops all light passing through, whatever
        // its state.
        return 15;
    }
}
