// Stand-in for Minecraft's ParticleType: only what Sculks of Arda calls.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
