// Stand-in for Minecraft's TransparentBlock: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

public class TransparentBlock extends Block {
    public TransparentBlock(Properties properties) {
        super(properties);
    }
}
