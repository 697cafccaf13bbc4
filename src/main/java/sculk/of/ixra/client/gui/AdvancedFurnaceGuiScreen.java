/*
 * Ties AdvancedFurnaceGuiMenu to the shared SculksOfArdaScreen base, passing advanced_furnace_gui
 * as its key; it adds nothing beyond the constructor.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import sculk.of.ixra.world.inventory.AdvancedFurnaceGuiMenu;

public class AdvancedFurnaceGuiScreen extends SculksOfArdaScreen<AdvancedFurnaceGuiMenu> {
	public AdvancedFurnaceGuiScreen(AdvancedFurnaceGuiMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title, "advanced_furnace_gui");
	}
}
