/*
 * Spawn egg for the entity held by SCULK_FISH; its two hex ints are base and spot colours, taken
 * from a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkFishSpawnEggItem extends DeferredSpawnEggItem {
    public SculkFishSpawnEggItem() {
        super(SculksOfArdaModEntities.SCULK_FISH, 0x0B2B33, 0x4FE3FF, new Item.Properties());
    }
}
