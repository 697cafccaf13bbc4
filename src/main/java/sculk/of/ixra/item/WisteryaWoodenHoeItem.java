/*
 * Hoe on the tier defined in WisteryaWoodenSwordItem; damage modifier 0 plus tier bonus, speed 4 −
 * 3.0 = 1.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;

public class WisteryaWoodenHoeItem extends HoeItem {
    public WisteryaWoodenHoeItem() {
        super(WisteryaWoodenSwordItem.TOOL_TIER, new Item.Properties().attributes(HoeItem.createAttributes(WisteryaWoodenSwordItem.TOOL_TIER, 0f, -3.0f)));
    }
}
