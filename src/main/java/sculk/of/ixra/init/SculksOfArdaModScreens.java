/*
 * Binds each of the mod's ten menu types to the client screen class that draws it. One client-side
 * handler does all the binding, and it runs when the game fires the screen registration event.
 * Without a binding here, the client has no screen to show when it opens that menu.
 */
package sculk.of.ixra.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import sculk.of.ixra.client.gui.AdvancedFurnaceGuiScreen;
import sculk.of.ixra.client.gui.ArdasSculkItemsMenu2Screen;
import sculk.of.ixra.client.gui.ArdasSculksItemsMenu1Screen;
import sculk.of.ixra.client.gui.ArdasSculksItemsMenu3Screen;
import sculk.of.ixra.client.gui.ArdasSculksItemsMenu4Screen;
import sculk.of.ixra.client.gui.ArdasSculksItemsMenu5Screen;
import sculk.of.ixra.client.gui.DeepslateDispenserGUIScreen;
import sculk.of.ixra.client.gui.ExperimentalScreenFurnaceScreen;
import sculk.of.ixra.client.gui.ExperimentalScreenScreen;
import sculk.of.ixra.client.gui.SculkChestGuiScreen;

/**
 * The MOD bus and Dist.CLIENT restriction keep screen classes from being registered on a dedicated
 * server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SculksOfArdaModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// get() reads the registered menu type from its holder, so this only works once menu
		// registration has finished; the constructor reference builds the screen on each opening.
		event.register(SculksOfArdaModMenus.ADVANCED_FURNACE_GUI.get(), AdvancedFurnaceGuiScreen::new);
		event.register(SculksOfArdaModMenus.ARDAS_SCULKS_ITEMS_MENU_1.get(), ArdasSculksItemsMenu1Screen::new);
		event.register(SculksOfArdaModMenus.ARDAS_SCULK_ITEMS_MENU_2.get(), ArdasSculkItemsMenu2Screen::new);
		event.register(SculksOfArdaModMenus.ARDAS_SCULKS_ITEMS_MENU_3.get(), ArdasSculksItemsMenu3Screen::new);
		event.register(SculksOfArdaModMenus.ARDAS_SCULKS_ITEMS_MENU_4.get(), ArdasSculksItemsMenu4Screen::new);
		event.register(SculksOfArdaModMenus.ARDAS_SCULKS_ITEMS_MENU_5.get(), ArdasSculksItemsMenu5Screen::new);
		event.register(SculksOfArdaModMenus.EXPERIMENTAL_SCREEN.get(), ExperimentalScreenScreen::new);
		event.register(SculksOfArdaModMenus.EXPERIMENTAL_SCREEN_FURNACE.get(), ExperimentalScreenFurnaceScreen::new);
		event.register(SculksOfArdaModMenus.SCULK_CHEST_GUI.get(), SculkChestGuiScreen::new);
		// Every menu in SculksOfArdaModMenus that players can open needs a line like this one.
		event.register(SculksOfArdaModMenus.DEEPSLATE_DISPENSER_GUI.get(), DeepslateDispenserGUIScreen::new);
	}
}
