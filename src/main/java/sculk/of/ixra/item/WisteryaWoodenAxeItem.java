/*
 * Axe on the tier defined in WisteryaWoodenSwordItem; damage modifier 6 plus tier bonus, speed 4 −
 * 3.2 = 0.8.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;

public class WisteryaWoodenAxeItem extends AxeItem {
    public WisteryaWoodenAxeItem() {
        super(WisteryaWoodenSwordItem.TOOL_TIER, new Item.Properties().attributes(AxeItem.createAttributes(WisteryaWoodenSwordItem.TOOL_TIER, 6f, -3.2f)));
    }
}
