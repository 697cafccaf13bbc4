/*
 * Hoe on the tier defined in RadioactiveBalsaWoodenSwordItem; damage modifier 0 plus that tier's
 * bonus, attack speed 4 − 3.0 = 1.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;

public class RadioactiveBalsaWoodenHoeItem extends HoeItem {
    public RadioactiveBalsaWoodenHoeItem() {
        super(RadioactiveBalsaWoodenSwordItem.TOOL_TIER, new Item.Properties().attributes(HoeItem.createAttributes(RadioactiveBalsaWoodenSwordItem.TOOL_TIER, 0f, -3.0f)));
    }
}
