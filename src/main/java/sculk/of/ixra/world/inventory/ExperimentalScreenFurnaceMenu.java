/*
 * Binds its menu type to three container slots in one centred row, the same slot layout as the
 * advanced furnace menu.
 */
package sculk.of.ixra.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.init.SculksOfArdaModMenus;

public class ExperimentalScreenFurnaceMenu extends SculksOfArdaContainerMenu {
	public ExperimentalScreenFurnaceMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SculksOfArdaModMenus.EXPERIMENTAL_SCREEN_FURNACE.get(), id, inv, extraData, 3, 3);
	}
}
