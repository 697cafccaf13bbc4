/*
 * A grass-sounding bush plant that breaks instantly and has no collision; it is not replaceable,
 * so placing another block does not overwrite it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SacredObsidianThornsBlock extends BushBlock {
    /**
     * The codec ignores the decoded properties and always builds a new block with the
     * constructor's fixed settings; codec() returns this shared instance.
     */
    public static final MapCodec<SacredObsidianThornsBlock> CODEC = simpleCodec(properties -> new SacredObsidianThornsBlock());

    public SacredObsidianThornsBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<SacredObsidianThornsBlock> codec() {
        return CODEC;
    }
}
