/*
 * Epic-rarity item stacking to 64 whose display name is always passed, after the normal name
 * lookup, through BossGlowName.apply with the green base and green glow values.
 */
package sculk.of.ixra.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class RadioactiveWardenClawsItem extends Item {
    public RadioactiveWardenClawsItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.EPIC));
    }

    @Override
    public Component getName(ItemStack stack) {
        return BossGlowName.apply(super.getName(stack), BossGlowName.GREEN_BASE, BossGlowName.GREEN_GLOW);
    }
}
