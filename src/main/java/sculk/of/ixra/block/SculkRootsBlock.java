/*
 * Grass-sounding plant that breaks instantly and that entities walk through, with its placement
 * rules inherited from the bush base class.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkRootsBlock extends BushBlock {
    /**
     * The read properties are ignored and each decode builds a default instance, while codec()
     * returns this same shared codec.
     */
    public static final MapCodec<SculkRootsBlock> CODEC = simpleCodec(properties -> new SculkRootsBlock());

    public SculkRootsBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<SculkRootsBlock> codec() {
        return CODEC;
    }
}
