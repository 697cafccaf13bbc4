/*
 * Ties ExperimentalScreenFurnaceMenu to the shared SculksOfArdaScreen base, passing
 * experimental_screen_furnace as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.ExperimentalScreenFurnaceMenu;

public class ExperimentalScreenFurnaceScreen extends SculksOfArdaScreen<ExperimentalScreenFurnaceMenu> {
	public ExperimentalScreenFurnaceScreen(ExperimentalScreenFurnaceMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "experimental_screen_furnace");
	}
}
