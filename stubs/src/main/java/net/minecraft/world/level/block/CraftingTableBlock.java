// Stand-in for Minecraft's CraftingTableBlock: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

public class CraftingTableBlock extends Block {
    public CraftingTableBlock(Properties properties) {
        super(properties);
    }
}
