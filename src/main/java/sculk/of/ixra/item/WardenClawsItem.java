/*
 * Plain item with no behaviour of its own; stacks to 64, uncommon rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class WardenClawsItem extends Item {
	public WardenClawsItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.UNCOMMON));
	}
}
