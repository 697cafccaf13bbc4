// Stand-in for NeoForge's InvWrapper: only what Sculks of Arda calls. An item handler over a Container.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Has only the four IItemHandler methods; NeoForge's InvWrapper also implements
 * IItemHandlerModifiable, with setStackInSlot, getSlotLimit and isItemValid.
 */
public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    // The container slot behind a handler slot (-1 when none) and who may pass; SidedInvWrapper narrows these.
    protected int slot(int slot) {
        return slot;
    }

    protected boolean canInsert(int slot, ItemStack stack) {
        return inv.canPlaceItem(slot, stack);
    }

    protected boolean canExtract(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public int getSlots() {
        return inv.getContainerSize();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        int s = slot(slot);
        return s < 0 ? ItemStack.EMPTY : inv.getItem(s);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        int s = slot(slot);
        if (stack.isEmpty() || s < 0 || !canInsert(s, stack))
            return stack;
        ItemStack existing = inv.getItem(s);
        if (!existing.isEmpty() && !ItemStack.isSameItemSameComponents(stack, existing))
            return stack;
        int n = Math.min(Math.min(stack.getMaxStackSize(), inv.getMaxStackSize()) - existing.getCount(), stack.getCount());
        if (n <= 0)
            return stack;
        if (!simulate) {
            inv.setItem(s, stack.copyWithCount(existing.getCount() + n));
            inv.setChanged();
        }
        return n == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - n);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int s = slot(slot);
        ItemStack existing = s < 0 ? ItemStack.EMPTY : inv.getItem(s);
        if (amount <= 0 || existing.isEmpty() || !canExtract(s, existing))
            return ItemStack.EMPTY;
        int n = Math.min(amount, existing.getCount());
        if (simulate)
            return existing.copyWithCount(n);
        ItemStack taken = inv.removeItem(s, n);
        inv.setChanged();
        return taken;
    }
}
