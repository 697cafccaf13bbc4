// Stand-in for NeoForge's RegisterClientExtensionsEvent: stores each extension for its items or effects.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    public void registerItem(IClientItemExtensions extensions, Item... items) {
        // A second registration for the same item silently replaces the first here, whereas
        // NeoForge throws on duplicate client extensions.
        for (Item item : items) IClientItemExtensions.REGISTERED.put(item, extensions);
    }

    @SafeVarargs
    public final void registerMobEffect(IClientMobEffectExtensions extensions, Holder<MobEffect>... effects) {
        for (Holder<MobEffect> effect : effects) IClientMobEffectExtensions.REGISTERED.put(effect.value(), extensions);
    }
}
