/*
 * Grants Health Boost and Resistance, briefly, to a living entity that wears all four pieces of
 * the Warden armor set; any other entity or outfit gets nothing.
 */
package sculk.of.ixra.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import sculk.of.ixra.init.SculksOfArdaModItems;

public class WardenFeelingsOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot is matched by item type only, so damaged or enchanted pieces still count; a
		// non-living entity reads as ItemStack.EMPTY and fails the first check.
		if (((entity instanceof LivingEntity entityLivingEntity ? entityLivingEntity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
				.getItem() == SculksOfArdaModItems.WARDEN_ARMOR_HELMET.get())
				&& ((entity instanceof LivingEntity entityLivingEntity ? entityLivingEntity.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
						.getItem() == SculksOfArdaModItems.WARDEN_ARMOR_CHESTPLATE.get())
				&& ((entity instanceof LivingEntity entityLivingEntity ? entityLivingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
						.getItem() == SculksOfArdaModItems.WARDEN_ARMOR_LEGGINGS.get())
				&& ((entity instanceof LivingEntity entityLivingEntity ? entityLivingEntity.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
						.getItem() == SculksOfArdaModItems.WARDEN_ARMOR_BOOTS.get())) {
			// Effects are added only on the server side, so a client-side call does nothing.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 2, 1));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 2, 1));
		}
	}
}
