/*
 * Plain crafting item with no overrides, stacking to 64 at common rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BlackBirchStickItem extends Item {
    public BlackBirchStickItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
