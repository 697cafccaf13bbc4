/*
 * Holds a deferred register of ten menu types, each keyed by a string id under the mod id and
 * built by IMenuTypeExtension.create from a menu class constructor. The holders resolve only after
 * REGISTRY has been attached to the mod event bus and registration has run. Code that opens or
 * binds these menus must call get() after that point, not while classes are loading.
 */
package sculk.of.ixra.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.SculksOfArdaMod;
import sculk.of.ixra.world.inventory.AdvancedFurnaceGuiMenu;
import sculk.of.ixra.world.inventory.ArdasSculkItemsMenu2Menu;
import sculk.of.ixra.world.inventory.ArdasSculksItemsMenu1Menu;
import sculk.of.ixra.world.inventory.ArdasSculksItemsMenu3Menu;
import sculk.of.ixra.world.inventory.ArdasSculksItemsMenu4Menu;
import sculk.of.ixra.world.inventory.ArdasSculksItemsMenu5Menu;
import sculk.of.ixra.world.inventory.DeepslateDispenserGUIMenu;
import sculk.of.ixra.world.inventory.ExperimentalScreenFurnaceMenu;
import sculk.of.ixra.world.inventory.ExperimentalScreenMenu;
import sculk.of.ixra.world.inventory.SculkChestGuiMenu;

public class SculksOfArdaModMenus {
	/**
	 * Every holder below is created through this register, so this register must be added to the
	 * mod bus for any of them to reach the game registry.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, SculksOfArdaMod.MODID);
	/**
	 * IMenuTypeExtension.create expects a factory that also receives the extra data buffer sent
	 * when the menu opens, so each menu constructor referenced here must take that buffer
	 * argument.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<AdvancedFurnaceGuiMenu>> ADVANCED_FURNACE_GUI = REGISTRY.register("advanced_furnace_gui", () -> IMenuTypeExtension.create(AdvancedFurnaceGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ArdasSculksItemsMenu1Menu>> ARDAS_SCULKS_ITEMS_MENU_1 = REGISTRY.register("ardas_sculks_items_menu_1", () -> IMenuTypeExtension.create(ArdasSculksItemsMenu1Menu::new));
	/**
	 * The registry key is the string, not the field name; this key is spelled sculk_items while
	 * its neighbours use sculks_items, and other code or assets must use the spelling shown here.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<ArdasSculkItemsMenu2Menu>> ARDAS_SCULK_ITEMS_MENU_2 = REGISTRY.register("ardas_sculk_items_menu_2", () -> IMenuTypeExtension.create(ArdasSculkItemsMenu2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ArdasSculksItemsMenu3Menu>> ARDAS_SCULKS_ITEMS_MENU_3 = REGISTRY.register("ardas_sculks_items_menu_3", () -> IMenuTypeExtension.create(ArdasSculksItemsMenu3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ArdasSculksItemsMenu4Menu>> ARDAS_SCULKS_ITEMS_MENU_4 = REGISTRY.register("ardas_sculks_items_menu_4", () -> IMenuTypeExtension.create(ArdasSculksItemsMenu4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ArdasSculksItemsMenu5Menu>> ARDAS_SCULKS_ITEMS_MENU_5 = REGISTRY.register("ardas_sculks_items_menu_5", () -> IMenuTypeExtension.create(ArdasSculksItemsMenu5Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ExperimentalScreenMenu>> EXPERIMENTAL_SCREEN = REGISTRY.register("experimental_screen", () -> IMenuTypeExtension.create(ExperimentalScreenMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ExperimentalScreenFurnaceMenu>> EXPERIMENTAL_SCREEN_FURNACE = REGISTRY.register("experimental_screen_furnace", () -> IMenuTypeExtension.create(ExperimentalScreenFurnaceMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SculkChestGuiMenu>> SCULK_CHEST_GUI = REGISTRY.register("sculk_chest_gui", () -> IMenuTypeExtension.create(SculkChestGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DeepslateDispenserGUIMenu>> DEEPSLATE_DISPENSER_GUI = REGISTRY.register("deepslate_dispenser_gui", () -> IMenuTypeExtension.create(DeepslateDispenserGUIMenu::new));
}
