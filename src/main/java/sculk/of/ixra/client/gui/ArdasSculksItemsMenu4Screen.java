/*
 * Ties ArdasSculksItemsMenu4Menu to the shared SculksOfArdaScreen base, passing
 * ardas_sculks_items_menu_4 as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.ArdasSculksItemsMenu4Menu;

public class ArdasSculksItemsMenu4Screen extends SculksOfArdaScreen<ArdasSculksItemsMenu4Menu> {
	public ArdasSculksItemsMenu4Screen(ArdasSculksItemsMenu4Menu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "ardas_sculks_items_menu_4");
	}
}
