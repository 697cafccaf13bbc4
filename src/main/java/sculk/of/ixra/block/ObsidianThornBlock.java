/*
 * A bush plant with grass sounds that breaks instantly and has no collision; it is not
 * replaceable, so placing a block does not overwrite it.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ObsidianThornBlock extends BushBlock {
    /**
     * The codec ignores the decoded properties and always builds a new block with the
     * constructor's fixed settings; codec() returns this one shared instance.
     */
    public static final MapCodec<ObsidianThornBlock> CODEC = simpleCodec(properties -> new ObsidianThornBlock());

    public ObsidianThornBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<ObsidianThornBlock> codec() {
        return CODEC;
    }
}
