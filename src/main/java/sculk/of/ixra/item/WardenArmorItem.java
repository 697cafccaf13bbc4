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

public abstract class WardenArmorItem extends ArmorItem {
    /**
     * Defense per slot is helmet 3, chestplate 8, leggings 6, boots 3 (20 in total), with BODY for
     * animal armour at 8; then enchantability 15, the netherite equip sound, and a repair
     * ingredient supplier that fetches warden claws only when repair is checked.
     */
    public static final Holder<ArmorMaterial> ARMOR_MATERIAL = Holder.direct(new ArmorMaterial(Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 3);
        map.put(ArmorItem.Type.LEGGINGS, 6);
        map.put(ArmorItem.Type.CHESTPLATE, 8);
        map.put(ArmorItem.Type.HELMET, 3);
        map.put(ArmorItem.Type.BODY, 8);
    }), 15, SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(SculksOfArdaModItems.WARDEN_CLAWS.get()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.parse("sculks_of_arda:warden_armor"))), 3f, 0.1f));

    public WardenArmorItem(ArmorItem.Type type, Item.Properties properties) {
        super(ARMOR_MATERIAL, type, properties);
    }

    public static class Helmet extends WardenArmorItem {
        public Helmet() {
            // getDurability multiplies 37 by the slot's base value: 11 × 37 = 407 for a helmet,
            // and 16 × 37 = 592 for the chestplate.
            super(ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(37)));
        }
    }

    public static class Chestplate extends WardenArmorItem {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(37)));
        }
    }

    public static class Leggings extends WardenArmorItem {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(37)));
        }
    }

    public static class Boots extends WardenArmorItem {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(37)));
        }
    }
}
