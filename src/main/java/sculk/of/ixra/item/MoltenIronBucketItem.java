/*
 * Plain item with no overrides, stack size 1 at common rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MoltenIronBucketItem extends Item {
    public MoltenIronBucketItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
    }
}
