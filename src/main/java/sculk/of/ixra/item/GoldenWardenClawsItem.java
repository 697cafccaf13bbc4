/*
 * Plain item with no behaviour of its own; stacks to 64 with rare rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GoldenWardenClawsItem extends Item {
	public GoldenWardenClawsItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
	}
}
