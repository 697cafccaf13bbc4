/*
 * A grass-sounding bush plant that breaks instantly, lets entities pass, and is overwritten when
 * another block is placed in its space.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FadedAntiqueGrassBlock extends BushBlock {
    /**
     * This codec ignores whatever properties it decodes and always returns a new block built with
     * the constructor's fixed settings; codec() exposes this single instance.
     */
    public static final MapCodec<FadedAntiqueGrassBlock> CODEC = simpleCodec(properties -> new FadedAntiqueGrassBlock());

    public FadedAntiqueGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().replaceable());
    }

    @Override
    public MapCodec<FadedAntiqueGrassBlock> codec() {
        return CODEC;
    }
}
