/*
 * Spawn egg for the entity held by SCULK_ENDERMAN; the two hex ints are base and spot colours,
 * read through a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkEndermanSpawnEggItem extends DeferredSpawnEggItem {
    public SculkEndermanSpawnEggItem() {
        super(SculksOfArdaModEntities.SCULK_ENDERMAN, 0x0B2B33, 0x29DFEB, new Item.Properties());
    }
}
