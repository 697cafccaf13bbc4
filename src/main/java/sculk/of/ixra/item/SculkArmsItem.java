/*
 * A plain single-stack item with uncommon rarity, so its name shows yellow.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SculkArmsItem extends Item {
    public SculkArmsItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
    }
}
