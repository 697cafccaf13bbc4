/*
 * Ties ArdasSculksItemsMenu1Menu to the shared SculksOfArdaScreen base, passing
 * ardas_sculks_items_menu_1 as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.ArdasSculksItemsMenu1Menu;

public class ArdasSculksItemsMenu1Screen extends SculksOfArdaScreen<ArdasSculksItemsMenu1Menu> {
	public ArdasSculksItemsMenu1Screen(ArdasSculksItemsMenu1Menu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "ardas_sculks_items_menu_1");
	}
}
