/*
 * Ties DeepslateDispenserGUIMenu to the shared SculksOfArdaScreen base, passing
 * deepslate_dispenser_gui as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.DeepslateDispenserGUIMenu;

public class DeepslateDispenserGUIScreen extends SculksOfArdaScreen<DeepslateDispenserGUIMenu> {
	public DeepslateDispenserGUIScreen(DeepslateDispenserGUIMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "deepslate_dispenser_gui");
	}
}
