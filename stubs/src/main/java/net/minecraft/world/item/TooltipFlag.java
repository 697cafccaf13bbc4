// Stand-in for Minecraft's TooltipFlag: only what Sculks of Arda calls.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
