// Stand-in for Minecraft's ParticleOptions: only what Sculks of Arda calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
