// Stand-in for Minecraft's FlowerBlock: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
    /**
     * Decodes to a null effect and zero seconds, unlike Minecraft's codec, which carries the
     * effects.
     */
    private static final MapCodec<FlowerBlock> CODEC = simpleCodec(properties -> new FlowerBlock(null, 0, properties));
    private final Holder<MobEffect> effect;
    private final float seconds;

    public FlowerBlock(Holder<MobEffect> effect, float seconds, Properties properties) {
        super(properties);
        this.effect = effect;
        this.seconds = seconds;
    }

    @Override
    public MapCodec<? extends FlowerBlock> codec() {
        return CODEC;
    }
}
