/*
 * Axe built on its own anonymous tier: 3025 durability, mining speed 11, enchantability 30,
 * repaired with sculk ingots, and blocked from the same drops as iron tools. The constructor
 * passes that tier with 11 and -3 as attack damage and speed arguments to the vanilla attribute
 * builder, and marks the item fire resistant.
 */
package sculk.of.ixra.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

import sculk.of.ixra.init.SculksOfArdaModItems;

public class SculkeriteAxeItem extends AxeItem {
    private static final Tier TOOL_TIER = new Tier() {
        public int getUses() {
            return 3025;
        }

        public float getSpeed() {
            return 11F;
        }

        // The bonus is 0, so the constructor's damage argument alone sets the extra damage.
        public float getAttackDamageBonus() {
            return 0f;
        }

        public TagKey<Block> getIncorrectBlocksForDrops() {
            return BlockTags.INCORRECT_FOR_IRON_TOOL;
        }

        public int getEnchantmentValue() {
            return 30;
        }

        public Ingredient getRepairIngredient() {
            // The ingot is resolved on each call rather than when the tier is built.
            return Ingredient.of(new ItemStack(SculksOfArdaModItems.SCULK_INGOT.get()));
        }
    };

    public SculkeriteAxeItem() {
        super(TOOL_TIER, new Item.Properties().attributes(
                DiggerItem.createAttributes(TOOL_TIER, 11F, -3f)).fireResistant());
    }
}
