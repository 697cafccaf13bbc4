/*
 * A stackable food restoring 6 hunger points; the builder turns the 0.6 modifier into 6 × 0.6 × 2
 * = 7.2 saturation.
 */
package sculk.of.ixra.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SweetPaleCakeItem extends Item {
    public SweetPaleCakeItem() {
        super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON).food((new FoodProperties.Builder()).nutrition(6).saturationModifier(0.6f).build()));
    }
}
