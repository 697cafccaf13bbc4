/*
 * Binds the sculk chest menu type to 27 container slots in three rows of nine, as wide as the
 * player inventory.
 */
package sculk.of.ixra.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.init.SculksOfArdaModMenus;

public class SculkChestGuiMenu extends SculksOfArdaContainerMenu {
	public SculkChestGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SculksOfArdaModMenus.SCULK_CHEST_GUI.get(), id, inv, extraData, 27, 9);
	}
}
