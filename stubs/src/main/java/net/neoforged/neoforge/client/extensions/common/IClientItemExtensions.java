// Stand-in for NeoForge's IClientItemExtensions: only what Sculks of Arda calls.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

public interface IClientItemExtensions {
    Map<Item, IClientItemExtensions> REGISTERED = new HashMap<>();

    static IClientItemExtensions of(Item item) {
        // An item with no registered extensions gives null in this stub, unlike NeoForge, which
        // returns its default extensions.
        return REGISTERED.get(item);
    }

    BlockEntityWithoutLevelRenderer getCustomRenderer();
}
