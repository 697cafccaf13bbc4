/*
 * Grass-sounding plant that breaks instantly and has no collision. Being replaceable, it is
 * overwritten when another block is placed into its space.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SoulGrassBlock extends BushBlock {
    /**
     * The codec discards the decoded properties and always creates a default instance, so decoded
     * blocks have the constructor's settings. codec() returns this shared object.
     */
    public static final MapCodec<SoulGrassBlock> CODEC = simpleCodec(properties -> new SoulGrassBlock());

    public SoulGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().replaceable());
    }

    @Override
    public MapCodec<SoulGrassBlock> codec() {
        return CODEC;
    }
}
