/*
 * A grass-sounding bush plant that breaks instantly, has no collision, and is overwritten when
 * another block is placed into its space.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AncientCreakingGrassBlock extends BushBlock {
    /**
     * The codec ignores the properties it decodes and always builds a new block with the
     * constructor's fixed settings, and codec() returns this one shared instance.
     */
    public static final MapCodec<AncientCreakingGrassBlock> CODEC = simpleCodec(properties -> new AncientCreakingGrassBlock());

    public AncientCreakingGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().replaceable());
    }

    @Override
    public MapCodec<AncientCreakingGrassBlock> codec() {
        return CODEC;
    }
}
