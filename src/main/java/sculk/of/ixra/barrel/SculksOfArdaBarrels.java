/*
 * Registers four barrel variants, each a vanilla barrel block plus a block item sharing one name
 * in the "sculks_of_arda" namespace, and records them in a shared list. Two mod-bus event handlers
 * read that list. One lets the vanilla barrel block entity type accept the new blocks, and the
 * other puts the items in the functional blocks creative tab. register must be given the mod event
 * bus before these events fire, or the deferred entries are never created.
 */
package sculk.of.ixra.barrel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SculksOfArdaBarrels {
    /**
     * Both registers must be declared before the BarrelSet constants, because each BarrelSet
     * constructor registers into them during static initialization.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("sculks_of_arda");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sculks_of_arda");

    /**
     * Declared ahead of the constants so it is not null when add runs from their initializers; its
     * order is the order the items appear in the tab.
     */
    public static final List<BarrelSet> ALL = new ArrayList<>();

    /**
     * Returns its argument, so one expression both records the set and initializes the constant.
     */
    private static BarrelSet add(BarrelSet set) { ALL.add(set); return set; }

    public static final BarrelSet BLACK_BIRCH = add(new BarrelSet("black_birch_barrel",    MapColor.COLOR_BLACK));
    public static final BarrelSet SCULK = add(new BarrelSet("sculk_planks_barrel",   MapColor.COLOR_CYAN));
    public static final BarrelSet WISTERYA = add(new BarrelSet("wisterya_barrel", MapColor.COLOR_PURPLE));
    public static final BarrelSet RADIOACTIVE_BALSA = add(new BarrelSet("radioactive_balsa_barrel", MapColor.COLOR_LIGHT_GREEN));

    /**
     * Pairs one block with its item. A new variant needs only another add call, since both event
     * handlers walk the list.
     */
    public static class BarrelSet {
        public final DeferredBlock<BarrelBlock> block;
        public final DeferredItem<BlockItem> item;

        BarrelSet(String name, MapColor color) {
            // strength(2.5F) sets both destroy time and explosion resistance to 2.5; ignitedByLava
            // lets nearby lava set the block alight.
            block = BLOCKS.register(name, () -> new BarrelBlock(
                    BlockBehaviour.Properties.of()
                            .mapColor(color)
                            .instrument(NoteBlockInstrument.BASS)
                            .strength(2.5F)
                            .sound(SoundType.WOOD)
                            .ignitedByLava()));
            // The supplier calls block.get() only when the item registry runs, after blocks are
            // registered, so the block is bound by then.
            item = ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    @SubscribeEvent
    public static void addValidBlocks(BlockEntityTypeAddBlocksEvent event) {
        // This runs after registration, so each get returns the live block. Without this step the
        // vanilla barrel block entity type would not accept these blocks.
        List<Block> barrels = new ArrayList<>();
        for (BarrelSet set : ALL) barrels.add(set.block.get());
        event.modify(BlockEntityType.BARREL, barrels.toArray(new Block[0]));
    }

    @SubscribeEvent
    public static void addToTabs(BuildCreativeModeTabContentsEvent event) {
        // Every other tab is skipped, so the items appear only among functional blocks.
        if (!event.getTabKey().equals(CreativeModeTabs.FUNCTIONAL_BLOCKS)) return;
        for (BarrelSet set : ALL) event.accept(set.item.get());
    }
}
