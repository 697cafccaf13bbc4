/*
 * A plain item without behaviour that stacks to 64, with common rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SculkBowPullingItem extends Item {
    public SculkBowPullingItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
    }
}
