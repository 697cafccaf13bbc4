/*
 * Defines one armor material and four concrete pieces that pass their slot type and a durability
 * to the shared constructor. The material is wrapped with Holder.direct rather than registered,
 * and every piece points at that same holder.
 */
package sculk.of.ixra.item;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

import sculk.of.ixra.init.SculksOfArdaModItems;

public abstract class SculkArmorItem extends ArmorItem {
    /**
     * Defense per slot is helmet 2, chestplate 6, leggings 5, boots 2 (15 in total), with BODY for
     * animal armour at 6; then enchantability 12, the netherite equip sound, and a repair
     * ingredient supplier that fetches sculk pieces only when repair is checked.
     */
    public static final Holder<ArmorMaterial> ARMOR_MATERIAL = Holder.direct(new ArmorMaterial(Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 2);
        map.put(ArmorItem.Type.LEGGINGS, 5);
        map.put(ArmorItem.Type.CHESTPLATE, 6);
        map.put(ArmorItem.Type.HELMET, 2);
        map.put(ArmorItem.Type.BODY, 6);
    }), 12, SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(SculksOfArdaModItems.SCULK_PIECE.get()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.parse("sculks_of_arda:sculk_armor"))), 1f, 0f));

    public SculkArmorItem(ArmorItem.Type type, Item.Properties properties) {
        super(ARMOR_MATERIAL, type, properties);
    }

    public static class Helmet extends SculkArmorItem {
        public Helmet() {
            // getDurability multiplies 37 by the slot's base value: 11 × 37 = 407 for a helmet,
            // and likewise 16, 15 and 13 for the other three pieces.
            super(ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(37)));
        }
    }

    public static class Chestplate extends SculkArmorItem {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(37)));
        }
    }

    public static class Leggings extends SculkArmorItem {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(37)));
        }
    }

    public static class Boots extends SculkArmorItem {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(37)));
        }
    }
}
