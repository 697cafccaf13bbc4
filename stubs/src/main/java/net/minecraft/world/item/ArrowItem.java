// Stand-in for Minecraft's ArrowItem: only what Sculks of Arda calls (the kind a bow takes as ammunition).
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }
}
