/*
 * Sword whose class also builds the wood-level tier used by this and the black birch tool sets:
 * each set calls woodTier with its own planks holder. The tier returns fixed uses, mining speed,
 * damage bonus and enchantability, and only the repair ingredient differs between sets.
 */
package sculk.of.ixra.item;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class SculkPlanksSwordItem extends SwordItem {
    static final Tier TOOL_TIER = woodTier(SculksOfArdaModBlocks.SCULK_LOG_PLANKS);

    /** The wood-level tier of a plank tool set, repaired with its own planks. */
    static Tier woodTier(Supplier<? extends ItemLike> planks) {
        return new Tier() {
            public int getUses() {
                return 59;
            }

            public float getSpeed() {
                return 2F;
            }

            public float getAttackDamageBonus() {
                return 0f;
            }

            // Blocks in this tag give no drops when mined with these tools, the same limit wooden
            // tools have.
            public TagKey<Block> getIncorrectBlocksForDrops() {
                return BlockTags.INCORRECT_FOR_WOODEN_TOOL;
            }

            public int getEnchantmentValue() {
                return 15;
            }

            public Ingredient getRepairIngredient() {
                // planks.get() runs on each repair check, so the block holder is resolved then,
                // not while the static tier field is being initialised.
                return Ingredient.of(planks.get());
            }
        };
    }

    public SculkPlanksSwordItem() {
        super(TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(TOOL_TIER, 3f, -2.4f)));
    }
}
