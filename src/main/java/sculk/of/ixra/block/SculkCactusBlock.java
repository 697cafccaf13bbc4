/*
 * Grass-sounding plant that breaks instantly and that entities pass through. Its placement and
 * survival rules come from the bush base class.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SculkCactusBlock extends BushBlock {
    /**
     * The codec ignores the decoded properties and always builds a default instance, and codec()
     * returns this one shared object.
     */
    public static final MapCodec<SculkCactusBlock> CODEC = simpleCodec(properties -> new SculkCactusBlock());

    public SculkCactusBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<SculkCactusBlock> codec() {
        return CODEC;
    }
}
