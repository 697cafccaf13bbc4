// Stand-in for Minecraft's Fluids: only what Sculks of Arda calls. The stand-in places no liquids.
package net.minecraft.world.level.material;

import java.util.Set;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(Set.of(), 0);
}
