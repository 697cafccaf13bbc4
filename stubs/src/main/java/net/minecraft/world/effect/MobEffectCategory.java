// Stand-in for Minecraft's MobEffectCategory: only what Sculks of Arda calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL
}
