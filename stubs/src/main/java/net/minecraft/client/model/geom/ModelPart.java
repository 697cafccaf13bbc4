// Stand-in for Minecraft's ModelPart: only what Sculks of Arda calls.
package net.minecraft.client.model.geom;

public class ModelPart {
    public boolean visible = true;
}
