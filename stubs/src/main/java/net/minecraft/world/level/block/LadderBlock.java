// Stand-in for Minecraft's LadderBlock: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

public class LadderBlock extends Block {
    public LadderBlock(Properties properties) {
        super(properties);
    }
}
