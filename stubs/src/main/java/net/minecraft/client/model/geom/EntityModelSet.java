// Stand-in for Minecraft's EntityModelSet: only what Sculks of Arda calls.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
