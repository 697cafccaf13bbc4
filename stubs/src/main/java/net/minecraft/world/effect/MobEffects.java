// Stand-in for Minecraft's MobEffects: only what Sculks of Arda calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", 3402751);
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", 16762624);
    public static final Holder<MobEffect> JUMP = register("jump_boost", 16646020);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", 9520880);
    public static final Holder<MobEffect> HEALTH_BOOST = register("health_boost", 16284963);
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", 12779366);
    public static final Holder<MobEffect> LUCK = register("luck", 5882118);

    /**
     * Registers bare effects with no attribute modifiers, unlike Minecraft, where speed or
     * strength, for example, change attributes.
     */
    private static Holder<MobEffect> register(String name, int color) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name),
                new MobEffect(MobEffectCategory.BENEFICIAL, color));
    }
}
