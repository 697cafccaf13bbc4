// Stand-in for Minecraft's ButtonBlock: only what Sculks of Arda calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * Has no state properties and cannot be pressed, unlike Minecraft's.
 */
public class ButtonBlock extends Block {
    private final BlockSetType type;
    private final int ticksToStayPressed;

    public ButtonBlock(BlockSetType type, int ticksToStayPressed, Properties properties) {
        super(properties);
        this.type = type;
        this.ticksToStayPressed = ticksToStayPressed;
    }

    public BlockSetType type() {
        return type;
    }
}
