/*
 * Fire-resistant sword on the tier from SculkeriteSwordItem; damage modifier 10 plus tier bonus,
 * attack speed 4 − 2.8 = 1.2.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public class SculkeriteLongSwordItem extends SwordItem {
    public SculkeriteLongSwordItem() {
        super(SculkeriteSwordItem.TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(SculkeriteSwordItem.TOOL_TIER, 10f, -2.8f)).fireResistant());
    }
}
