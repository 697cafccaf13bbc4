// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: only what Sculks of Arda calls.
// Edits the tab's own display lists in place; entries are compared by item.
package net.neoforged.neoforge.event;

import java.util.AbstractList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final Entries parentEntries;
    private final Entries searchEntries;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
        this.parentEntries = new Entries(tab.getDisplayItems());
        this.searchEntries = new Entries(tab.getSearchTabDisplayItems());
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public List<ItemStack> getParentEntries() {
        return parentEntries;
    }

    public List<ItemStack> getSearchEntries() {
        return searchEntries;
    }

    @Override
    public void accept(ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
        insertAfter(null, newEntry, visibility);
    }

    // With no existing entry the new one goes last; an existing entry named must be there, and no entry goes in twice.
    public void insertAfter(ItemStack existingEntry, ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
        if (parentEntries.contains(newEntry) || searchEntries.contains(newEntry))
            throw new IllegalArgumentException("Itemstack " + newEntry + " already exists in the tab's list");
        if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY)
            parentEntries.insertAfter(existingEntry, newEntry);
        if (visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY)
            searchEntries.insertAfter(existingEntry, newEntry);
    }

    private static final class Entries extends AbstractList<ItemStack> {
        private final List<ItemStack> list;

        Entries(List<ItemStack> list) {
            this.list = list;
        }

        @Override
        public ItemStack get(int i) {
            return list.get(i);
        }

        @Override
        public int size() {
            return list.size();
        }

        @Override
        public int indexOf(Object o) {
            // Two stacks of one item with different data components count as the same entry here,
            // whereas NeoForge matches entries by item and components together.
            for (int i = 0; i < list.size(); i++)
                if (o instanceof ItemStack s && list.get(i).getItem() == s.getItem())
                    return i;
            return -1;
        }

        @Override
        public boolean contains(Object o) {
            return indexOf(o) >= 0;
        }

        void insertAfter(ItemStack existing, ItemStack entry) {
            int i = existing == null ? list.size() - 1 : indexOf(existing);
            if (i < 0 && existing != null)
                throw new IllegalArgumentException("Itemstack " + existing + " does not exist in the tab's list");
            list.add(i + 1, entry);
        }
    }
}
