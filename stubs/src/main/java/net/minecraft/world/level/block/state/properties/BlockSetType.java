// Stand-in for Minecraft's BlockSetType: only what Sculks of Arda calls.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType OAK = new BlockSetType("oak");
    public static final BlockSetType IRON = new BlockSetType("iron");
}
