/*
 * Axe on the black birch plank tier; damage modifier 6 plus that tier's 0 bonus, attack speed 4 −
 * 3.2 = 0.8.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;

public class BlackbirchplanksaxeItem extends AxeItem {
    public BlackbirchplanksaxeItem() {
        super(BlackbirchplanksswordItem.TOOL_TIER, new Item.Properties().attributes(AxeItem.createAttributes(BlackbirchplanksswordItem.TOOL_TIER, 6f, -3.2f)));
    }
}
