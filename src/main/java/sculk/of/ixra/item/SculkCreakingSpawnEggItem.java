/*
 * Spawn egg for the entity held by SCULK_CREAKING; the two hex ints are base and spot colours,
 * read through a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkCreakingSpawnEggItem extends DeferredSpawnEggItem {
    public SculkCreakingSpawnEggItem() {
        super(SculksOfArdaModEntities.SCULK_CREAKING, 0x2B2118, 0x29DFEB, new Item.Properties());
    }
}
