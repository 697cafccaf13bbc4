/*
 * Shovel on the tier defined in RadioactiveBalsaWoodenSwordItem; damage modifier 1.5 plus that
 * tier's bonus, attack speed 4 − 3.0 = 1.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Item;

public class RadioactiveBalsaWoodenShovelItem extends ShovelItem {
    public RadioactiveBalsaWoodenShovelItem() {
        super(RadioactiveBalsaWoodenSwordItem.TOOL_TIER, new Item.Properties().attributes(ShovelItem.createAttributes(RadioactiveBalsaWoodenSwordItem.TOOL_TIER, 1.5f, -3.0f)));
    }
}
