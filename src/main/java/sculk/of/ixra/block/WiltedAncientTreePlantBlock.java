/*
 * Plant with grass sounds that breaks instantly and that entities pass through. It inherits from
 * the bush base class the rules for where it can be placed and stay.
 */
package sculk.of.ixra.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WiltedAncientTreePlantBlock extends BushBlock {
    /**
     * The codec ignores the decoded properties and always builds a default instance, so decoded
     * blocks carry the constructor's fixed settings. codec() returns this shared object.
     */
    public static final MapCodec<WiltedAncientTreePlantBlock> CODEC = simpleCodec(properties -> new WiltedAncientTreePlantBlock());

    public WiltedAncientTreePlantBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission());
    }

    @Override
    public MapCodec<WiltedAncientTreePlantBlock> codec() {
        return CODEC;
    }
}
