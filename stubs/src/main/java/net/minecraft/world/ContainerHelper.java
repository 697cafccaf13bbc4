// Stand-in for Minecraft's ContainerHelper: only what Sculks of Arda calls.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && amount > 0 ? stacks.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
    }

    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> stacks, HolderLookup.Provider registries) {
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++)
            if (!stacks.get(i).isEmpty())
                items.put(String.valueOf(i), stacks.get(i).save(registries, new CompoundTag()));
        tag.put("Items", items);
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> stacks, HolderLookup.Provider registries) {
        CompoundTag items = tag.getCompound("Items");
        for (int i = 0; i < stacks.size(); i++)
            if (items.contains(String.valueOf(i)))
                stacks.set(i, ItemStack.parseOptional(registries, items.getCompound(String.valueOf(i))));
    }
}
