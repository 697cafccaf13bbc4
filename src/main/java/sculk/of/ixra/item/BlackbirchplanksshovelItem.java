/*
 * Shovel on the black birch plank tier; damage modifier 1.5 plus the tier's 0 bonus, attack speed
 * 4 − 3.0 = 1.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Item;

public class BlackbirchplanksshovelItem extends ShovelItem {
    public BlackbirchplanksshovelItem() {
        super(BlackbirchplanksswordItem.TOOL_TIER, new Item.Properties().attributes(ShovelItem.createAttributes(BlackbirchplanksswordItem.TOOL_TIER, 1.5f, -3.0f)));
    }
}
