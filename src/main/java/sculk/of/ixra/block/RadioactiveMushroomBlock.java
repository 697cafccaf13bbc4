/*
 * A bush plant with grass sounds, instant breaking and no collision; it is not marked replaceable,
 * so placing a block into it fails instead of overwriting it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RadioactiveMushroomBlock extends BushBlock {
    /**
     * Decoding ignores the provided properties and always creates a fresh block with the
     * constructor's settings; codec() returns this single shared instance.
     */
    public static final MapCodec<RadioactiveMushroomBlock> CODEC = simpleCodec(properties -> new RadioactiveMushroomBlock());

    public RadioactiveMushroomBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<RadioactiveMushroomBlock> codec() {
        return CODEC;
    }
}
