/*
 * Plain item with no overrides, stack size 1 at rare rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GoldenSculkArmsItem extends Item {
    public GoldenSculkArmsItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
    }
}
