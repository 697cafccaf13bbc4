/*
 * Ties ArdasSculksItemsMenu5Menu to the shared SculksOfArdaScreen base, passing
 * ardas_sculks_items_menu_5 as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.ArdasSculksItemsMenu5Menu;

public class ArdasSculksItemsMenu5Screen extends SculksOfArdaScreen<ArdasSculksItemsMenu5Menu> {
	public ArdasSculksItemsMenu5Screen(ArdasSculksItemsMenu5Menu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "ardas_sculks_items_menu_5");
	}
}
