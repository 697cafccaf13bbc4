/*
 * Pickaxe on the tier defined in WisteryaWoodenSwordItem; damage modifier 1 plus tier bonus, speed
 * 4 − 2.8 = 1.2.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Item;

public class WisteryaWoodenPickaxeItem extends PickaxeItem {
    public WisteryaWoodenPickaxeItem() {
        super(WisteryaWoodenSwordItem.TOOL_TIER, new Item.Properties().attributes(PickaxeItem.createAttributes(WisteryaWoodenSwordItem.TOOL_TIER, 1f, -2.8f)));
    }
}
