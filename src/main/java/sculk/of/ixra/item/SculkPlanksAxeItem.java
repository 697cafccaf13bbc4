/*
 * Axe on the sculk plank tier; damage modifier 6 plus tier bonus 0, attack speed 4 − 3.2 = 0.8.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;

public class SculkPlanksAxeItem extends AxeItem {
    public SculkPlanksAxeItem() {
        super(SculkPlanksSwordItem.TOOL_TIER, new Item.Properties().attributes(AxeItem.createAttributes(SculkPlanksSwordItem.TOOL_TIER, 6f, -3.2f)));
    }
}
