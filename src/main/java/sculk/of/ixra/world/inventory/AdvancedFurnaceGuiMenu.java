/*
 * Binds the advanced furnace menu type to three container slots in one centred row above the
 * player inventory.
 */
package sculk.of.ixra.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.init.SculksOfArdaModMenus;

public class AdvancedFurnaceGuiMenu extends SculksOfArdaContainerMenu {
	public AdvancedFurnaceGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SculksOfArdaModMenus.ADVANCED_FURNACE_GUI.get(), id, inv, extraData, 3, 3);
	}
}
