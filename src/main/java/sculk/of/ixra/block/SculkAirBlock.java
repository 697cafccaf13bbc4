/*
 * Invisible placeholder block with no collision and no occlusion that placing another block can
 * replace; getRenderShape returns INVISIBLE, so it is never drawn. Its properties match
 * PoweredSculkAirBlock.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SculkAirBlock extends Block {
    public SculkAirBlock() {
        super(BlockBehaviour.Properties.of().noCollission().noOcclusion().replaceable());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
