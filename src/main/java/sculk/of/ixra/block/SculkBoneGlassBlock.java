/*
 * TransparentBlock subtype with glass sounds, hardness 0.3 and no occlusion, so faces behind it
 * still render.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkBoneGlassBlock extends TransparentBlock {
    public SculkBoneGlassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(0.3f).noOcclusion());
    }
}
