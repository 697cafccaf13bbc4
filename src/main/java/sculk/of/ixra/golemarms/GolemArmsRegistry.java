/*
 * Registers the golem arms item under the mod namespace and places it in the mod's all-items
 * creative tab. register must receive the mod event bus before the deferred item exists.
 */
package sculk.of.ixra.golemarms;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.init.SculksOfArdaModItems;
import sculk.of.ixra.init.SculksOfArdaModTabs;

/**
 * Registers the Sculk Golem Arms item and adds it to the mod's creative tab,
 * right after the Radioactive Sculk Arm.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class GolemArmsRegistry {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sculks_of_arda");
	/**
	 * Because entries take the register's namespace, this item's id is
	 * sculks_of_arda:sculk_golem_arms.
	 */
	public static final DeferredItem<SculkGolemArmsItem> SCULK_GOLEM_ARMS = ITEMS.register("sculk_golem_arms",
			SculkGolemArmsItem::new);

	public static void register(IEventBus modEventBus) {
		ITEMS.register(modEventBus);
	}

	@SubscribeEvent
	public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
		// Only the all-items tab is changed: the arm goes directly after the radioactive sculk arm
		// and appears both there and in search.
		if (event.getTabKey().equals(SculksOfArdaModTabs.ARDAS_SCULKS_ALL.getKey()))
			event.insertAfter(new ItemStack(SculksOfArdaModItems.RADIOACTIVE_SCULK_ARM.get()),
					new ItemStack(SCULK_GOLEM_ARMS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
	}
}
