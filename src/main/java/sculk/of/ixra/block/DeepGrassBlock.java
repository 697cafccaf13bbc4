/*
 * A grass-sounding bush plant that breaks instantly and has no collision; because it is
 * replaceable, placing a block into its space overwrites it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeepGrassBlock extends BushBlock {
    /**
     * Decoding ignores the stored properties and always constructs a fresh block with fixed
     * settings; codec() hands back this shared instance.
     */
    public static final MapCodec<DeepGrassBlock> CODEC = simpleCodec(properties -> new DeepGrassBlock());

    public DeepGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().replaceable());
    }

    @Override
    public MapCodec<DeepGrassBlock> codec() {
        return CODEC;
    }
}
