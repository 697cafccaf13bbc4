/*
 * Binds its menu type to a menu without container slots, leaving the opening buffer unread and
 * showing only player slots.
 */
package sculk.of.ixra.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.init.SculksOfArdaModMenus;

public class ExperimentalScreenMenu extends SculksOfArdaContainerMenu {
	public ExperimentalScreenMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SculksOfArdaModMenus.EXPERIMENTAL_SCREEN.get(), id, inv, extraData, 0, 0);
	}
}
