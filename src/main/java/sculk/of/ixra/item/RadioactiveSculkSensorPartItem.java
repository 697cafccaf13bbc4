/*
 * Plain item with no behaviour of its own; it stacks to 64 and has uncommon rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RadioactiveSculkSensorPartItem extends Item {
    public RadioactiveSculkSensorPartItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON));
    }
}
