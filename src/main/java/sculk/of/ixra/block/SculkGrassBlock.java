/*
 * Grass-sounding plant that breaks instantly and has no collision. Because it is replaceable,
 * placing another block into its space overwrites it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkGrassBlock extends BushBlock {
    /**
     * The codec throws away the decoded properties and always builds a default instance, so every
     * decoded block has the constructor's fixed settings. codec() returns this shared object.
     */
    public static final MapCodec<SculkGrassBlock> CODEC = simpleCodec(properties -> new SculkGrassBlock());

    public SculkGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().replaceable());
    }

    @Override
    public MapCodec<SculkGrassBlock> codec() {
        return CODEC;
    }
}
