// Stand-in for Minecraft's BlockAndTintGetter: only what Sculks of Arda calls.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
