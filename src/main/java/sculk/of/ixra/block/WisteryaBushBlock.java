/*
 * Grass-sounding plant that breaks instantly and has no collision, with placement and survival
 * rules taken from the bush base class.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WisteryaBushBlock extends BushBlock {
    /**
     * Decoding discards the read properties and calls the no-argument constructor, and codec()
     * returns this one shared codec.
     */
    public static final MapCodec<WisteryaBushBlock> CODEC = simpleCodec(properties -> new WisteryaBushBlock());

    public WisteryaBushBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<WisteryaBushBlock> codec() {
        return CODEC;
    }
}
