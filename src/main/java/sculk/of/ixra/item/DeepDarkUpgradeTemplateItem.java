/*
 * Plain item stacking to 64; epic rarity only changes how its name is coloured.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DeepDarkUpgradeTemplateItem extends Item {
    public DeepDarkUpgradeTemplateItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
    }
}
