/*
 * Ties ArdasSculkItemsMenu2Menu to the shared SculksOfArdaScreen base, passing
 * ardas_sculk_items_menu_2 as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.ArdasSculkItemsMenu2Menu;

public class ArdasSculkItemsMenu2Screen extends SculksOfArdaScreen<ArdasSculkItemsMenu2Menu> {
	public ArdasSculkItemsMenu2Screen(ArdasSculkItemsMenu2Menu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "ardas_sculk_items_menu_2");
	}
}
