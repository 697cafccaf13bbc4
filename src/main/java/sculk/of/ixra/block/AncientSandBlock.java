/*
 * Gravity-affected sand-sounding block with hardness 0.5; ColoredFallingBlock gets the fixed
 * colour 0xA89F7A for its falling dust.
 */
package sculk.of.ixra.block;

import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AncientSandBlock extends ColoredFallingBlock {
    public AncientSandBlock() {
        super(new ColorRGBA(0xA89F7A), BlockBehaviour.Properties.of().sound(SoundType.SAND).strength(0.5f));
    }
}
