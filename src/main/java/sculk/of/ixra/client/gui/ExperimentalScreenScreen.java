/*
 * Ties ExperimentalScreenMenu to the shared SculksOfArdaScreen base, passing experimental_screen
 * as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.ExperimentalScreenMenu;

public class ExperimentalScreenScreen extends SculksOfArdaScreen<ExperimentalScreenMenu> {
	public ExperimentalScreenScreen(ExperimentalScreenMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "experimental_screen");
	}
}
