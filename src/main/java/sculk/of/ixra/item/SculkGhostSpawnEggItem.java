/*
 * Spawn egg for the entity held by SCULK_GHOST; its two hex ints are base and spot colours, taken
 * from a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkGhostSpawnEggItem extends DeferredSpawnEggItem {
    public SculkGhostSpawnEggItem() {
        super(SculksOfArdaModEntities.SCULK_GHOST, 0x0D1F26, 0x9FFCFF, new Item.Properties());
    }
}
