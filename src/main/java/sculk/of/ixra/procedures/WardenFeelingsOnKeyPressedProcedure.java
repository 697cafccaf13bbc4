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
		double xRadius = 0;
		double loop = 0;
		double zRadius = 0;
		double particleAmount = 0;
		double radianArc = 0;
		double d = 0;
		double verticalOffset = 0;
		double sign = 0;
		double rollAngle = 0;
		double horizontalOffsetDir = 0;
		double i = 0;
		double dMajor = 0;
		double horizontalOffsetMag = 0;
		double circleDistanceConstant = 0;
		double radianSteps = 0;
		double arcStart = 0;
		double bekleme = 0;
		if (((entity instanceof LivingEntity entityLivingEntity ? entityLivingEntity.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
				.getItem() == SculksOfArdaModItems.WARDEN_ARMOR_HELMET.get())
				&& ((entity instanceof LivingEntity entityLivingEntity ? entityLivingEntity.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY)
						.getItem() == SculksOfArdaModItems.WARDEN_ARMOR_CHESTPLATE.get())
				&& ((entity instanceof LivingEntity entityLivingEntity ? entityLivingEntity.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY)
						.getItem() == SculksOfArdaModItems.WARDEN_ARMOR_LEGGINGS.get())
				&& ((entity instanceof LivingEntity entityLivingEntity ? entityLivingEntity.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY)
						.getItem() == SculksOfArdaModItems.WARDEN_ARMOR_BOOTS.get())) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 2, 1));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 2, 1));
		}
	}
}
