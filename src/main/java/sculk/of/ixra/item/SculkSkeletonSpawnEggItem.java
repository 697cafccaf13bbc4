/*
 * Spawn egg for the entity held by SCULK_SKELETON; the two hex ints are base and spot colours,
 * read through a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkSkeletonSpawnEggItem extends DeferredSpawnEggItem {
    public SculkSkeletonSpawnEggItem() {
        super(SculksOfArdaModEntities.SCULK_SKELETON, 0x0E3D4A, 0xC6E4E8, new Item.Properties());
    }
}
