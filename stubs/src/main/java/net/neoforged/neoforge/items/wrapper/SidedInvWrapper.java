// Stand-in for NeoForge's SidedInvWrapper: only what Sculks of Arda calls. The slots a WorldlyContainer opens to one face.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;

public class SidedInvWrapper extends InvWrapper {
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        super(inv);
        this.inv = inv;
        this.side = side;
    }

    @Override
    protected int slot(int slot) {
        int[] slots = inv.getSlotsForFace(side);
        return slot >= 0 && slot < slots.length ? slots[slot] : -1;
    }

    @Override
    protected boolean canInsert(int slot, ItemStack stack) {
        // Checks only the face rule; NeoForge's SidedInvWrapper also requires canPlaceItem on the
        // container.
        return inv.canPlaceItemThroughFace(slot, stack, side);
    }

    @Override
    protected boolean canExtract(int slot, ItemStack stack) {
        return inv.canTakeItemThroughFace(slot, stack, side);
    }

    @Override
    public int getSlots() {
        return inv.getSlotsForFace(side).length;
    }
}
