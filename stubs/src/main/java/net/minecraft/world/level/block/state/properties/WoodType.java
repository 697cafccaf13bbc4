// Stand-in for Minecraft's WoodType: only what Sculks of Arda calls.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static WoodType register(WoodType type) {
        return type;
    }
}
