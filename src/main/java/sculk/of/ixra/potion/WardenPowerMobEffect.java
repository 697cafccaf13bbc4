/*
 * A beneficial mob effect with one fixed colour and no behaviour of its own.
 */
package sculk.of.ixra.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WardenPowerMobEffect extends MobEffect {
	public WardenPowerMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x0A5D6B);
	}
}
