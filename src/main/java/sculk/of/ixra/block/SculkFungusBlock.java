/*
 * Instantly broken plant with grass sounds and no collision, relying on the bush base class for
 * where it may be placed and stay.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkFungusBlock extends BushBlock {
    /**
     * Decoding discards the read properties and always calls the no-argument constructor, and
     * codec() returns this shared instance.
     */
    public static final MapCodec<SculkFungusBlock> CODEC = simpleCodec(properties -> new SculkFungusBlock());

    public SculkFungusBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<SculkFungusBlock> codec() {
        return CODEC;
    }
}
