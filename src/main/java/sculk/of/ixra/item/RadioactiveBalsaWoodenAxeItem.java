/*
 * Axe on the tier defined in RadioactiveBalsaWoodenSwordItem; damage modifier 6 plus that tier's
 * bonus, attack speed 4 − 3.2 = 0.8.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;

public class RadioactiveBalsaWoodenAxeItem extends AxeItem {
    public RadioactiveBalsaWoodenAxeItem() {
        super(RadioactiveBalsaWoodenSwordItem.TOOL_TIER, new Item.Properties().attributes(AxeItem.createAttributes(RadioactiveBalsaWoodenSwordItem.TOOL_TIER, 6f, -3.2f)));
    }
}
