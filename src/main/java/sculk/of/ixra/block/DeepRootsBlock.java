/*
 * A bush plant that breaks instantly, has no collision and makes grass sounds; it is not marked
 * replaceable, so blocks cannot be placed over it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeepRootsBlock extends BushBlock {
    /**
     * The properties given to the codec's factory are ignored, and each decode builds a block with
     * the fixed constructor settings; codec() returns this shared codec.
     */
    public static final MapCodec<DeepRootsBlock> CODEC = simpleCodec(properties -> new DeepRootsBlock());

    public DeepRootsBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<DeepRootsBlock> codec() {
        return CODEC;
    }
}
