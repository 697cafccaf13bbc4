/*
 * Spawn egg for the entity held by SCULK_CREEPER; the two hex ints are base and spot colours, read
 * through a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkCreeperSpawnEggItem extends DeferredSpawnEggItem {
    public SculkCreeperSpawnEggItem() {
        super(SculksOfArdaModEntities.SCULK_CREEPER, 0x0A3A3F, 0x39F2E0, new Item.Properties());
    }
}
