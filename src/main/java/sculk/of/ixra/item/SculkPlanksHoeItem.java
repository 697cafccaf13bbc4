/*
 * Hoe on the sculk plank tier; damage modifier 0 plus tier bonus 0, attack speed 4 − 3.0 = 1.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;

public class SculkPlanksHoeItem extends HoeItem {
    public SculkPlanksHoeItem() {
        super(SculkPlanksSwordItem.TOOL_TIER, new Item.Properties().attributes(HoeItem.createAttributes(SculkPlanksSwordItem.TOOL_TIER, 0f, -3.0f)));
    }
}
