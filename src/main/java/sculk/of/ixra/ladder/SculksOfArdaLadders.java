/*
 * Registers four ladder blocks, each with a block item under the same name, in the sculks_of_arda
 * namespace, and places them in creative tabs. Each LadderSet registers its block and item in its
 * constructor and records a bookshelf set as its anchor. The add helper collects every set into
 * ALL, and the tab listener walks ALL. The register method must be given the mod event bus so the
 * deferred entries get created.
 */
package sculk.of.ixra.ladder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.bookshelf.SculksOfArdaBookshelves;
import sculk.of.ixra.init.SculksOfArdaModTabs;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SculksOfArdaLadders {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("sculks_of_arda");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sculks_of_arda");
    /**
     * ALL is declared above the constants because static fields initialize in order, so it must
     * exist before the first add call fills it.
     */
    public static final List<LadderSet> ALL = new ArrayList<>();

    public static final LadderSet BLACK_BIRCH = add(new LadderSet("black_birch_ladder", SculksOfArdaBookshelves.BLACK_BIRCH));
    public static final LadderSet SCULK = add(new LadderSet("sculk_planks_ladder", SculksOfArdaBookshelves.SCULK));
    public static final LadderSet WISTERYA = add(new LadderSet("wisterya_ladder", SculksOfArdaBookshelves.WISTERYA));
    public static final LadderSet RADIOACTIVE_BALSA = add(new LadderSet("radioactive_balsa_ladder", SculksOfArdaBookshelves.RADIOACTIVE_BALSA));

    private static LadderSet add(LadderSet ladderSet) {
        ALL.add(ladderSet);
        return ladderSet;
    }

    /**
     * Both deferred registers are attached here, and LadderSet entries only become real objects
     * after this hookup.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    public static class LadderSet {
        public final DeferredBlock<LadderBlock> block;
        public final DeferredItem<BlockItem> item;
        public final SculksOfArdaBookshelves.BookshelfSet anchor;

        LadderSet(String name, SculksOfArdaBookshelves.BookshelfSet anchor) {
            this.block = BLOCKS.register(name, () -> new LadderBlock(
                BlockBehaviour.Properties.of()
                    .forceSolidOff()
                    .strength(0.4f)
                    .sound(SoundType.LADDER)
                    .noOcclusion()
                    .pushReaction(PushReaction.DESTROY)
            ));
            // The supplier reads block.get() lazily, when the item is created, so it depends on
            // the block entry having been created first.
            this.item = ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
            this.anchor = anchor;
        }
    }

    /**
     * LOW priority runs this after default-priority listeners, so anchor entries they add are
     * already present when this looks them up.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void addToTabs(BuildCreativeModeTabContentsEvent event) {
        // In the vanilla functional blocks tab, ladders are simply appended in ALL order, and the
        // method then returns.
        if (event.getTabKey().equals(CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
            for (LadderSet set : ALL) {
                event.accept(set.item.get());
            }
            return;
        }

        if (!event.getTabKey().equals(SculksOfArdaModTabs.ARDAS_SCULKS_ALL.getKey())) {
            return;
        }

        for (LadderSet set : ALL) {
            ItemStack anchorStack = new ItemStack(set.anchor.item.get());
            ItemStack ladderStack = new ItemStack(set.item.get());
            // The ladder goes directly after its anchor if the anchor appears in either list.
            // Otherwise it is appended at the end, so no ladder is left out of the tab.
            if (event.getParentEntries().contains(anchorStack) || event.getSearchEntries().contains(anchorStack)) {
                event.insertAfter(anchorStack, ladderStack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            } else {
                event.accept(ladderStack);
            }
        }
    }
}
