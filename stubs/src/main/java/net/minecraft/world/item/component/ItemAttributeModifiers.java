// Stand-in for Minecraft's ItemAttributeModifiers: only what Sculks of Arda calls (the attack figures a tool adds).
package net.minecraft.world.item.component;

public record ItemAttributeModifiers(double attackDamage, double attackSpeed) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(0, 0);
}
