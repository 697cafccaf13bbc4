// Stand-in for Minecraft's MobEffect: only what Sculks of Arda calls.
package net.minecraft.world.effect;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {
    }
}
