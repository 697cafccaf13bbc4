// Stand-in for Minecraft's RotationSegment: only what Sculks of Arda calls.
package net.minecraft.world.level.block.state.properties;

public class RotationSegment {
    public static int convertToSegment(float yRot) {
        return Math.round(yRot * 16.0F / 360.0F) & 15;
    }
}
