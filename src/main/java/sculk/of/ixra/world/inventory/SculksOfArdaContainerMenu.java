/*
 * Builds a menu with one grid of container slots above the player's 27 inventory slots and 9
 * hotbar slots; subclasses choose the menu type, slot count and column count. The container is the
 * block entity at a position read from the opening buffer, or a new empty container of that size.
 * Menu indices run container slots first, then inventory, then hotbar, and quickMoveStack relies
 * on that order.
 */
package sculk.of.ixra.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SculksOfArdaContainerMenu extends AbstractContainerMenu {
	public final Container container;

	public SculksOfArdaContainerMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData, int size, int columns) {
		super(type, id);
		// The position is read only when size is above zero, so zero-slot menus leave the buffer
		// untouched.
		this.container = size > 0 && extraData != null && inv.player.level().getBlockEntity(extraData.readBlockPos()) instanceof Container c ? c : new SimpleContainer(size);
		for (int i = 0; i < size; i++)
			this.addSlot(new Slot(container, i, 8 + (9 - columns) * 9 + i % columns * 18, 17 + i / columns * 18));
		for (int i = 0; i < 27; i++)
			this.addSlot(new Slot(inv, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
		for (int i = 0; i < 9; i++)
			this.addSlot(new Slot(inv, i, 8 + i * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		return container.stillValid(player);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		ItemStack stack = slot.getItem();
		int size = container.getContainerSize();
		if (size == 0 || stack.isEmpty())
			return ItemStack.EMPTY;
		ItemStack copy = stack.copy();
		// Container stacks go to the player slots, tried from the last one; player stacks go into
		// the container. EMPTY means nothing moved.
		if (index < size ? !this.moveItemStackTo(stack, size, this.slots.size(), true) : !this.moveItemStackTo(stack, 0, size, false))
			return ItemStack.EMPTY;
		slot.setChanged();
		return copy;
	}
}
