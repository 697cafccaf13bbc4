// Stand-in for Minecraft's Rarity: only what Sculks of Arda calls.
package net.minecraft.world.item;

public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC
}
