// Stand-in for NeoForge's IClientMobEffectExtensions: only what Sculks of Arda calls.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public interface IClientMobEffectExtensions {
    Map<MobEffect, IClientMobEffectExtensions> REGISTERED = new HashMap<>();

    static IClientMobEffectExtensions of(MobEffect effect) {
        // An effect with nothing registered gives null in this stub, whereas NeoForge returns its
        // default extensions.
        return REGISTERED.get(effect);
    }

    default boolean isVisibleInInventory(MobEffectInstance instance) {
        return true;
    }

    default boolean isVisibleInGui(MobEffectInstance instance) {
        return true;
    }
}
