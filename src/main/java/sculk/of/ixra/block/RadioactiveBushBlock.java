/*
 * A grass-sounding bush plant that breaks instantly and has no collision; it is not replaceable,
 * so blocks cannot be placed over it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RadioactiveBushBlock extends BushBlock {
    /**
     * The codec discards the properties it decodes and always makes a new block with the
     * constructor's fixed settings; codec() returns this shared instance.
     */
    public static final MapCodec<RadioactiveBushBlock> CODEC = simpleCodec(properties -> new RadioactiveBushBlock());

    public RadioactiveBushBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<RadioactiveBushBlock> codec() {
        return CODEC;
    }
}
