/*
 * Spawn egg for the entity held by SHADOW_HUNTER; the two hex ints are base and spot colours, read
 * through a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class ShadowHunterSpawnEggItem extends DeferredSpawnEggItem {
    public ShadowHunterSpawnEggItem() {
        super(SculksOfArdaModEntities.SHADOW_HUNTER, 0x120A1E, 0x8A2BE2, new Item.Properties());
    }
}
