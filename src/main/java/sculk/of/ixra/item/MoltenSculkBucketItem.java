/*
 * Plain item with no overrides, single stack at common rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MoltenSculkBucketItem extends Item {
    public MoltenSculkBucketItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
    }
}
