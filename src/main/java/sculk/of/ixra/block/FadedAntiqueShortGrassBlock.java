/*
 * A short grass plant with bush behaviour: it breaks instantly, has no collision, makes grass
 * sounds, and is replaced when a block is placed into it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FadedAntiqueShortGrassBlock extends BushBlock {
    /**
     * Decoding throws away the supplied properties and always yields a new block with the
     * constructor's fixed properties; codec() returns this one shared codec instance.
     */
    public static final MapCodec<FadedAntiqueShortGrassBlock> CODEC = simpleCodec(properties -> new FadedAntiqueShortGrassBlock());

    public FadedAntiqueShortGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().replaceable());
    }

    @Override
    public MapCodec<FadedAntiqueShortGrassBlock> codec() {
        return CODEC;
    }
}
