/*
 * Grass-sounding plant that breaks instantly and has no collision. Where it can be placed and
 * survive comes from the bush base class.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TallSculkMushroomBlock extends BushBlock {
    /**
     * Each decode ignores the properties it read and returns a new default instance, and codec()
     * gives back this shared codec.
     */
    public static final MapCodec<TallSculkMushroomBlock> CODEC = simpleCodec(properties -> new TallSculkMushroomBlock());

    public TallSculkMushroomBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<TallSculkMushroomBlock> codec() {
        return CODEC;
    }
}
