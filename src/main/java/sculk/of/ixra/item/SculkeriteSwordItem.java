/*
 * Sword with its own tier, matching the axe's numbers except that its drops are blocked only where
 * netherite tools fail. The constructor hands 8.6 and -2.6 as attack damage and speed arguments to
 * the sword attribute builder, and makes the item fire resistant. The tier is package-visible.
 */
package sculk.of.ixra.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

import sculk.of.ixra.init.SculksOfArdaModItems;

public class SculkeriteSwordItem extends SwordItem {
    static final Tier TOOL_TIER = new Tier() {
        public int getUses() {
            return 3025;
        }

        public float getSpeed() {
            return 11F;
        }

        // With no tier bonus, the 8.6 passed in the constructor sets the damage alone.
        public float getAttackDamageBonus() {
            return 0f;
        }

        public TagKey<Block> getIncorrectBlocksForDrops() {
            return BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
        }

        public int getEnchantmentValue() {
            return 30;
        }

        public Ingredient getRepairIngredient() {
            return Ingredient.of(new ItemStack(SculksOfArdaModItems.SCULK_INGOT.get()));
        }
    };

    public SculkeriteSwordItem() {
        super(TOOL_TIER, new Item.Properties().attributes(
                SwordItem.createAttributes(TOOL_TIER, 8.6F, -2.6f)).fireResistant());
    }
}
