/*
 * A grass-sounding bush plant that breaks instantly, has no collision, and is overwritten when
 * another block is placed into its position.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RadioactiveGrassBlock extends BushBlock {
    /**
     * Whatever properties are decoded are ignored, and the factory always builds a block with the
     * fixed constructor settings; codec() exposes this shared codec.
     */
    public static final MapCodec<RadioactiveGrassBlock> CODEC = simpleCodec(properties -> new RadioactiveGrassBlock());

    public RadioactiveGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().replaceable());
    }

    @Override
    public MapCodec<RadioactiveGrassBlock> codec() {
        return CODEC;
    }
}
