// Stand-in for Minecraft's MapColor: only what Sculks of Arda calls.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor(8375321);
    public static final MapColor COLOR_CYAN = new MapColor(5013401);
    public static final MapColor COLOR_PURPLE = new MapColor(8339378);
    public static final MapColor COLOR_BLACK = new MapColor(1644825);
}
