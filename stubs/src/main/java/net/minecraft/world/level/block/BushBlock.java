// Stand-in for Minecraft's BushBlock: only what Sculks of Arda calls. Abstract as in the game: each bush names its codec.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

public abstract class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected abstract MapCodec<? extends BushBlock> codec();
}
