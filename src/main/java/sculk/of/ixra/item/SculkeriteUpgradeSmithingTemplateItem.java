/*
 * Plain item stacking to 64 with epic rarity; it defines no smithing behaviour of its own.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SculkeriteUpgradeSmithingTemplateItem extends Item {
    public SculkeriteUpgradeSmithingTemplateItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
    }
}
