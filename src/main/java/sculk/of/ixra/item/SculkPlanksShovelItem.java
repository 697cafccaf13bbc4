/*
 * Shovel on the sculk plank tier; damage modifier 1.5 plus tier bonus 0, attack speed 4 − 3.0 = 1.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Item;

public class SculkPlanksShovelItem extends ShovelItem {
    public SculkPlanksShovelItem() {
        super(SculkPlanksSwordItem.TOOL_TIER, new Item.Properties().attributes(ShovelItem.createAttributes(SculkPlanksSwordItem.TOOL_TIER, 1.5f, -3.0f)));
    }
}
