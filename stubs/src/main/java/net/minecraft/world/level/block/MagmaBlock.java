// Stand-in for Minecraft's MagmaBlock: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

public class MagmaBlock extends Block {
    public MagmaBlock(Properties properties) {
        super(properties);
    }
}
