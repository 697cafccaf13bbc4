/*
 * Ties ArdasSculksItemsMenu3Menu to the shared SculksOfArdaScreen base, passing
 * ardas_sculks_items_menu_3 as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.ArdasSculksItemsMenu3Menu;

public class ArdasSculksItemsMenu3Screen extends SculksOfArdaScreen<ArdasSculksItemsMenu3Menu> {
	public ArdasSculksItemsMenu3Screen(ArdasSculksItemsMenu3Menu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "ardas_sculks_items_menu_3");
	}
}
