/*
 * Hoe on the black birch plank tier; damage modifier 0 plus the tier's 0 bonus, attack speed 4 −
 * 3.0 = 1.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;

public class BlackbirchplankshoeItem extends HoeItem {
    public BlackbirchplankshoeItem() {
        super(BlackbirchplanksswordItem.TOOL_TIER, new Item.Properties().attributes(HoeItem.createAttributes(BlackbirchplanksswordItem.TOOL_TIER, 0f, -3.0f)));
    }
}
