/*
 * Binds its menu type to zero container slots; no block position is read from the buffer and only
 * player slots exist.
 */
package sculk.of.ixra.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.init.SculksOfArdaModMenus;

public class ArdasSculksItemsMenu3Menu extends SculksOfArdaContainerMenu {
	public ArdasSculksItemsMenu3Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SculksOfArdaModMenus.ARDAS_SCULKS_ITEMS_MENU_3.get(), id, inv, extraData, 0, 0);
	}
}
