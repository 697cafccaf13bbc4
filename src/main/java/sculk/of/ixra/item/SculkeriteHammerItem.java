/*
 * Fire-resistant pickaxe on the tier from SculkeriteSwordItem; damage modifier 10 plus tier bonus,
 * attack speed 4 − 3.4 = 0.6.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;

public class SculkeriteHammerItem extends PickaxeItem {
    public SculkeriteHammerItem() {
        super(SculkeriteSwordItem.TOOL_TIER, new Item.Properties().attributes(PickaxeItem.createAttributes(SculkeriteSwordItem.TOOL_TIER, 10f, -3.4f)).fireResistant());
    }
}
