/*
 * Plant with grass sounds that breaks instantly and has no collision, using the bush base class to
 * decide where it can stay.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkSproutsBlock extends BushBlock {
    /**
     * Decoding ignores the properties it reads and constructs a default instance each time, and
     * codec() returns this one shared codec.
     */
    public static final MapCodec<SculkSproutsBlock> CODEC = simpleCodec(properties -> new SculkSproutsBlock());

    public SculkSproutsBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<SculkSproutsBlock> codec() {
        return CODEC;
    }
}
