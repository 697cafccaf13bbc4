// Stand-in for Minecraft's Abilities: only what Sculks of Arda calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
