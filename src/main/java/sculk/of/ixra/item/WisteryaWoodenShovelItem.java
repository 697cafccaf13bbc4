/*
 * Shovel on the tier defined in WisteryaWoodenSwordItem; damage modifier 1.5 plus tier bonus,
 * speed 4 − 3.0 = 1.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Item;

public class WisteryaWoodenShovelItem extends ShovelItem {
    public WisteryaWoodenShovelItem() {
        super(WisteryaWoodenSwordItem.TOOL_TIER, new Item.Properties().attributes(ShovelItem.createAttributes(WisteryaWoodenSwordItem.TOOL_TIER, 1.5f, -3.0f)));
    }
}
