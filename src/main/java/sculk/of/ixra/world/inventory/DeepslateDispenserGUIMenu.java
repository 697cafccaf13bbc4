/*
 * Binds the deepslate dispenser menu type to nine container slots in a centred three-by-three grid
 * above the player inventory.
 */
package sculk.of.ixra.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.init.SculksOfArdaModMenus;

public class DeepslateDispenserGUIMenu extends SculksOfArdaContainerMenu {
	public DeepslateDispenserGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SculksOfArdaModMenus.DEEPSLATE_DISPENSER_GUI.get(), id, inv, extraData, 9, 3);
	}
}
