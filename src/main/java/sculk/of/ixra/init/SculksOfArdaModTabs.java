/*
 * Registers one creative tab whose icon is the sculk piece item and whose contents are every entry
 * of the mod's item register, in that register's order.
 */
package sculk.of.ixra.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.SculksOfArdaMod;

public class SculksOfArdaModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, SculksOfArdaMod.MODID);
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ARDAS_SCULKS_ALL = REGISTRY.register("ardas_sculks_all",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.sculks_of_arda.ardas_sculks_all"))
					.icon(() -> new ItemStack(SculksOfArdaModItems.SCULK_PIECE.get()))
					.displayItems((parameters, tabData) -> SculksOfArdaModItems.REGISTRY.getEntries().forEach(item -> tabData.accept(item.get())))
					.build());
}
