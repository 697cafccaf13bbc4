/*
 * Plain item with no overrides, stacking to 64 at rare rarity.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RadioactiveSculkPieceItem extends Item {
    public RadioactiveSculkPieceItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
    }
}
