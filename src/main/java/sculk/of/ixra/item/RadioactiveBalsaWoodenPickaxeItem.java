/*
 * Pickaxe on the tier defined in RadioactiveBalsaWoodenSwordItem; damage modifier 1 plus that
 * tier's bonus, attack speed 4 − 2.8 = 1.2.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Item;

public class RadioactiveBalsaWoodenPickaxeItem extends PickaxeItem {
    public RadioactiveBalsaWoodenPickaxeItem() {
        super(RadioactiveBalsaWoodenSwordItem.TOOL_TIER, new Item.Properties().attributes(PickaxeItem.createAttributes(RadioactiveBalsaWoodenSwordItem.TOOL_TIER, 1f, -2.8f)));
    }
}
