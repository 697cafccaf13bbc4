/*
 * Always-edible food: 4 nutrition and 4 × 1.2 × 2 = 9.6 saturation, eaten even on a full hunger
 * bar.
 */
package sculk.of.ixra.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SculkResinAppleItem extends Item {
    public SculkResinAppleItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON).food((new FoodProperties.Builder()).nutrition(4).saturationModifier(1.2f).alwaysEdible().build()));
    }
}
