/*
 * Spawn egg for the entity held by AGILE_SLIME; the two hex ints are its base and spot colours,
 * and the entity is read through a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class AgileSlimeSpawnEggItem extends DeferredSpawnEggItem {
    public AgileSlimeSpawnEggItem() {
        super(SculksOfArdaModEntities.AGILE_SLIME, 0x1C6B5E, 0x7CFFE9, new Item.Properties());
    }
}
