// Stand-in for Minecraft's Attributes: only what Sculks of Arda calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed", 0.7);
    public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 2.0);
    public static final Holder<Attribute> FOLLOW_RANGE = of("follow_range", 32.0);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("knockback_resistance", 0.0);

    /**
     * Holders here are put in no registry and have no value range; Minecraft clamps values, such
     * as max health to at least 1.
     */
    private static Holder<Attribute> of(String name, double defaultValue) {
        return new Holder.Reference<>(null, new Attribute("attribute.name.generic." + name, defaultValue));
    }
}
