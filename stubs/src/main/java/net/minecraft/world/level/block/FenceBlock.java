// Stand-in for Minecraft's FenceBlock: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

public class FenceBlock extends Block {
    public FenceBlock(Properties properties) {
        super(properties);
    }
}
