/*
 * Fence gate using the BLACK_BIRCH_WOOD wood type from SculksOfArdaSigns, with wood sounds,
 * hardness 2, resistance 3, and lava can ignite it.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import sculk.of.ixra.sign.SculksOfArdaSigns;

public class BlackBirchFenceGateBlock extends FenceGateBlock {
    public BlackBirchFenceGateBlock() {
        super(SculksOfArdaSigns.BLACK_BIRCH_WOOD, BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).ignitedByLava());
    }
}
