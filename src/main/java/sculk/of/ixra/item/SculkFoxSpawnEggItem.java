/*
 * Spawn egg for the entity held by SCULK_FOX; its two hex ints are base and spot colours, taken
 * from a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkFoxSpawnEggItem extends DeferredSpawnEggItem {
    public SculkFoxSpawnEggItem() {
        super(SculksOfArdaModEntities.SCULK_FOX, 0x10313A, 0xE0F7FA, new Item.Properties());
    }
}
