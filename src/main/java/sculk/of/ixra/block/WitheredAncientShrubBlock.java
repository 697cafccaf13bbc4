/*
 * A walk-through, instantly broken plant on the bush base class, which requires a codec for the
 * block.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WitheredAncientShrubBlock extends BushBlock {
    /**
     * The decoded properties are ignored: every decode builds a new block with the constructor's
     * own fixed sound, instabreak and no-collision settings.
     */
    public static final MapCodec<WitheredAncientShrubBlock> CODEC = simpleCodec(properties -> new WitheredAncientShrubBlock());

    public WitheredAncientShrubBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<WitheredAncientShrubBlock> codec() {
        return CODEC;
    }
}
