/*
 * Plain item with no overrides, stacking to 64 at uncommon rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SculkCrystalItem extends Item {
    public SculkCrystalItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON));
    }
}
