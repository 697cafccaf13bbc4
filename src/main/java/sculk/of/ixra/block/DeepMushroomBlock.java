/*
 * A bush plant with grass sounds, instant breaking and no collision; unlike the grass plants it is
 * not replaceable, so placing a block does not overwrite it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeepMushroomBlock extends BushBlock {
    /**
     * The codec discards the decoded properties and always creates a new block with the
     * constructor's settings; codec() returns this single instance.
     */
    public static final MapCodec<DeepMushroomBlock> CODEC = simpleCodec(properties -> new DeepMushroomBlock());

    public DeepMushroomBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<DeepMushroomBlock> codec() {
        return CODEC;
    }
}
