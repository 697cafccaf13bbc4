/*
 * Binds its menu type to zero container slots, so only the player inventory shows and shift-clicks
 * move nothing.
 */
package sculk.of.ixra.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.init.SculksOfArdaModMenus;

public class ArdasSculkItemsMenu2Menu extends SculksOfArdaContainerMenu {
	public ArdasSculkItemsMenu2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SculksOfArdaModMenus.ARDAS_SCULK_ITEMS_MENU_2.get(), id, inv, extraData, 0, 0);
	}
}
