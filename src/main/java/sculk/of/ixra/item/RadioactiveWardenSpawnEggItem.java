/*
 * Spawn egg for the entity held by RADIOACTIVE_WARDEN; the two hex ints are base and spot colours,
 * read through a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class RadioactiveWardenSpawnEggItem extends DeferredSpawnEggItem {
    public RadioactiveWardenSpawnEggItem() {
        super(SculksOfArdaModEntities.RADIOACTIVE_WARDEN, 0x0F2A12, 0x14F23C, new Item.Properties());
    }
}
