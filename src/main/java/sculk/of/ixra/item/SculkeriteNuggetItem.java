/*
 * Plain item with no overrides, stacking to 64 at common rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SculkeriteNuggetItem extends Item {
    public SculkeriteNuggetItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
