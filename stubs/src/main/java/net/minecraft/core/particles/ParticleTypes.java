// Stand-in for Minecraft's ParticleTypes: only what Sculks of Arda calls.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * SONIC_BOOM lacks Minecraft's particle-limit override flag here.
 */
public final class ParticleTypes {
    public static final SimpleParticleType SCULK_SOUL = register("sculk_soul");
    public static final SimpleParticleType SONIC_BOOM = register("sonic_boom");

    private static SimpleParticleType register(String name) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), new SimpleParticleType());
    }
}
