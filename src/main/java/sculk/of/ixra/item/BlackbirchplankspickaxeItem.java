/*
 * Pickaxe on the black birch plank tier; damage modifier 1 plus the tier's 0 bonus, attack speed 4
 * − 2.8 = 1.2.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Item;

public class BlackbirchplankspickaxeItem extends PickaxeItem {
    public BlackbirchplankspickaxeItem() {
        super(BlackbirchplanksswordItem.TOOL_TIER, new Item.Properties().attributes(PickaxeItem.createAttributes(BlackbirchplanksswordItem.TOOL_TIER, 1f, -2.8f)));
    }
}
