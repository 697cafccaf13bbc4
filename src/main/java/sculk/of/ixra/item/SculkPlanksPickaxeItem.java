/*
 * Pickaxe on the sculk plank tier; damage modifier 1 plus tier bonus 0, attack speed 4 − 2.8 =
 * 1.2.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Item;

public class SculkPlanksPickaxeItem extends PickaxeItem {
    public SculkPlanksPickaxeItem() {
        super(SculkPlanksSwordItem.TOOL_TIER, new Item.Properties().attributes(PickaxeItem.createAttributes(SculkPlanksSwordItem.TOOL_TIER, 1f, -2.8f)));
    }
}
