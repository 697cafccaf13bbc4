/*
 * A walk-through, instantly broken plant on the bush base class, which requires a codec.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WisteryaWartBlock extends BushBlock {
    /**
     * The decoded properties are ignored: every decode builds a new block with the constructor's
     * fixed sound, instabreak and no collision.
     */
    public static final MapCodec<WisteryaWartBlock> CODEC = simpleCodec(properties -> new WisteryaWartBlock());

    public WisteryaWartBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<WisteryaWartBlock> codec() {
        return CODEC;
    }
}
