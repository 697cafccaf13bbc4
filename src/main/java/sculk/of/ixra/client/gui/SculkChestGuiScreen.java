/*
 * Ties SculkChestGuiMenu to the shared SculksOfArdaScreen base, passing sculk_chest_gui as its
 * key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.SculkChestGuiMenu;

public class SculkChestGuiScreen extends SculksOfArdaScreen<SculkChestGuiMenu> {
	public SculkChestGuiScreen(SculkChestGuiMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "sculk_chest_gui");
	}
}
