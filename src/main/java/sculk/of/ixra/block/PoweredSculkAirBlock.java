/*
 * Invisible filler block with no collision and no occlusion that placing another block can
 * replace; getRenderShape returns INVISIBLE, so nothing is drawn. Its properties match
 * SculkAirBlock.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredSculkAirBlock extends Block {
    public PoweredSculkAirBlock() {
        super(BlockBehaviour.Properties.of().noCollission().noOcclusion().replaceable());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
