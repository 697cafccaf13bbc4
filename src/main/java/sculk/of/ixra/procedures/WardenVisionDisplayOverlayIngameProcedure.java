/*
 * Returns true only for a living entity that currently has the WARDEN_POWER effect. Null and
 * non-living entities yield false.
 */
package sculk.of.ixra.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import sculk.of.ixra.init.SculksOfArdaModMobEffects;

public class WardenVisionDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(SculksOfArdaModMobEffects.WARDEN_POWER) : false);
	}
}
