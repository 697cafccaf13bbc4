/*
 * Registers one bookshelf block and its block item per wood type, and places each item in the
 * mod's creative tab. Each BookshelfSet registers its block and item in the two deferred registers
 * when it is constructed. It also keeps a lazy anchor item, and add() records the set in ALL in
 * declaration order. register() must be given the mod event bus before any entry exists. addToTabs
 * then walks ALL and slots each bookshelf after its anchor.
 */
package sculk.of.ixra.bookshelf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.init.SculksOfArdaModBlocks;
import sculk.of.ixra.init.SculksOfArdaModTabs;

/** Plank-made bookshelf blocks + items. Each {@link BookshelfSet} registers one block and
 *  its item, and is placed in the creative tab right after its anchor item. */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SculksOfArdaBookshelves {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("sculks_of_arda");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sculks_of_arda");
    /**
     * These three fields must stay above the set constants, because static fields are set in
     * source order and each set's constructor writes to BLOCKS, ITEMS and, through add(), to ALL.
     */
    public static final List<BookshelfSet> ALL = new ArrayList<>();

    public static final BookshelfSet SCULK = add(new BookshelfSet("sculk_planks_bookshelf", MapColor.COLOR_CYAN,
            () -> SculksOfArdaModBlocks.SCULK_PLANKS_CRAFTING_TABLE.get().asItem()));
    public static final BookshelfSet BLACK_BIRCH = add(new BookshelfSet("black_birch_bookshelf", MapColor.COLOR_BLACK,
            () -> SculksOfArdaModBlocks.BLACK_BIRCH_CRAFTING_TABLE.get().asItem()));
    public static final BookshelfSet WISTERYA = add(new BookshelfSet("wisterya_bookshelf", MapColor.COLOR_PURPLE,
            () -> SculksOfArdaModBlocks.WISTERYA_CRAFTING_TABLE.get().asItem()));
    public static final BookshelfSet RADIOACTIVE_BALSA = add(new BookshelfSet("radioactive_balsa_bookshelf", MapColor.COLOR_LIGHT_GREEN,
            () -> SculksOfArdaModBlocks.RADIOACTIVE_BALSA_CRAFTING_TABLE.get().asItem()));

    private static BookshelfSet add(BookshelfSet set) {
        ALL.add(set);
        return set;
    }

    public static class BookshelfSet {
        public final DeferredBlock<PlankBookshelfBlock> block;
        public final DeferredItem<BlockItem> item;
        /**
         * The anchor is a supplier, so the crafting table item is looked up only when the tab is
         * built, after registration has run, not while this class is being loaded.
         */
        public final Supplier<Item> anchor;

        BookshelfSet(String name, MapColor mapColor, Supplier<Item> anchor) {
            this.block = BLOCKS.register(name, () -> new PlankBookshelfBlock(mapColor));
            // block.get() runs only inside the item's supplier, so the block has to be registered
            // by the time the item is created.
            this.item = ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
            this.anchor = anchor;
        }
    }

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    @SubscribeEvent
    public static void addToTabs(BuildCreativeModeTabContentsEvent event) {
        // Only the mod's all-items tab gets the bookshelves; every other tab returns without
        // changes.
        if (!event.getTabKey().equals(SculksOfArdaModTabs.ARDAS_SCULKS_ALL.getKey()))
            return;
        for (BookshelfSet set : ALL) {
            ItemStack anchorStack = new ItemStack(set.anchor.get());
            ItemStack stack = new ItemStack(set.item.get());
            // The anchor is looked for in both the parent and search entries. insertAfter is used
            // only when it is found, and otherwise the bookshelf is appended to the end of the tab
            // with accept.
            if (event.getParentEntries().contains(anchorStack) || event.getSearchEntries().contains(anchorStack))
                event.insertAfter(anchorStack, stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            else
                event.accept(stack);
        }
    }
}
