/*
 * Plain item with no overrides, stack size 1 at epic rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RadioactiveSculkArmItem extends Item {
    public RadioactiveSculkArmItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
    }
}
