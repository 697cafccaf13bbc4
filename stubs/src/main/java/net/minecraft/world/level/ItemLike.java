// Stand-in for Minecraft's ItemLike: only what Sculks of Arda calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
