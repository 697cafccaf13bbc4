/*
 * Spawn egg for the entity held by SCULK_BOSS_1_T; the two hex ints are base and spot colours,
 * read through a deferred holder.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkGolemSpawnEggItem extends DeferredSpawnEggItem {
    public SculkGolemSpawnEggItem() {
        super(SculksOfArdaModEntities.SCULK_BOSS_1_T, 0x0A1F2E, 0x2F6BFF, new Item.Properties());
    }
}
