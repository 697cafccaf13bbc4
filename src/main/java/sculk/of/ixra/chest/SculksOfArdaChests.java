/*
 * Registers four Arda wood chests, each a block and block item pair, through deferred registers
 * for the "sculks_of_arda" namespace, plus one block entity type shared by all of them. Each
 * ChestSet constructor queues its block and item into BLOCKS and ITEMS as its static field
 * initializes, and add records the set in ALL, which the block entity type, the creative tab and
 * the item extensions all read later. register attaches the three deferred registers to the mod
 * event bus. The mod-bus handlers then expose an item handler capability, list the items in the
 * functional blocks tab and, on the client, bind the block entity renderer and one shared item
 * renderer.
 */
package sculk.of.ixra.chest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SculksOfArdaChests {

    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("sculks_of_arda");
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("sculks_of_arda");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "sculks_of_arda");

    /** Every registered chest set, used for the block entity type, the creative tab and the item renderers */
    public static final List<ChestSet> ALL = new ArrayList<>();

    /** One chest per Arda wood type */
    public static final ChestSet BLACK_BIRCH = add(new ChestSet("black_birch_chest", MapColor.COLOR_BLACK));
    public static final ChestSet SCULK       = add(new ChestSet("sculk_planks_chest", MapColor.COLOR_CYAN));
    public static final ChestSet WISTERYA            = add(new ChestSet("wisterya_chest", MapColor.COLOR_PURPLE));
    public static final ChestSet RADIOACTIVE_BALSA   = add(new ChestSet("radioactive_balsa_chest", MapColor.COLOR_LIGHT_GREEN));

    /**
     * Returning its argument lets each constant join ALL inside its own initializer, so ALL
     * follows declaration order, which is also the creative tab order.
     */
    private static ChestSet add(ChestSet set) {
        ALL.add(set);
        return set;
    }

    /** Egyetlen BlockEntityType a homogén {@link ArdaChestBlockEntity} számára; minden blokk referenciát tartalmaz / Single BlockEntityType hosting the homogeneous {@link ArdaChestBlockEntity}; THE referenced block list is captured at registration time */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ArdaChestBlockEntity>> CHEST_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("arda_wood_chest", () -> {
                // The supplier runs only when the block entity registry fires, after static
                // initialization has filled ALL, so every chest block lands in the valid-block
                // list; each deferred block must already be registered for get() to succeed.
                List<Block> blocks = new ArrayList<>();
                for (ChestSet set : ALL) {
                    blocks.add(set.block.get());
                }
                return BlockEntityType.Builder
                        .of(ArdaChestBlockEntity::new, blocks.toArray(new Block[0]))
                        .build(null);
            });

    /**
     * Must be called with the mod event bus during mod construction; otherwise none of the
     * deferred holders get bound and every later get() on them fails.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
    }

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Exposes the combined double-chest inventory when available, otherwise this chest alone
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK,
                CHEST_BLOCK_ENTITY.get(),
                (chest, side) -> {
                    // Without a level the combined lookup cannot run, so the handler falls back to
                    // this chest's own slots.
                    Level lvl = chest.getLevel();
                    if (lvl != null) {
                        BlockState state = chest.getBlockState();
                        if (state.getBlock() instanceof ChestBlock cb) {
                            // Passing true skips the check that the lid is blocked, so a chest
                            // with a block on top still exposes its double inventory; a null
                            // result also falls through to the single-chest wrapper.
                            Container combined = ChestBlock.getContainer(cb, state, lvl, chest.getBlockPos(), true);
                            if (combined != null) {
                                return new InvWrapper(combined);
                            }
                        }
                    }
                    return new InvWrapper(chest);
                });
    }

    @SubscribeEvent
    public static void addToTabs(BuildCreativeModeTabContentsEvent event) {
        // Only the functional blocks tab receives the chests; every other tab returns early.
        if (!event.getTabKey().equals(CreativeModeTabs.FUNCTIONAL_BLOCKS)) return;
        for (ChestSet set : ALL) {
            event.accept(set.item.get());
        }
    }

        /** Párt tart egy {@link ArdaChestBlock}-ot és a hozzá tartozó {@link BlockItem}-et / Pairs a chest block with its block item */
    public static class ChestSet {
        public final DeferredBlock<ArdaChestBlock> block;
        public final DeferredItem<BlockItem> item;

        /**
         * The item supplier calls block.get() lazily, so the BlockItem is built only once its
         * block exists; both entries share the same name.
         */
        ChestSet(String name, MapColor mapColor) {
            this.block = BLOCKS.register(name, () -> new ArdaChestBlock(BlockBehaviour.Properties.of()
                    .mapColor(mapColor)
                    .instrument(NoteBlockInstrument.BASS)
                    .strength(2.5F)
                    .sound(SoundType.WOOD)
                    .ignitedByLava()
            ));
            this.item = ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }

    @EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Client {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // One renderer registration covers all four chests because they share
            // CHEST_BLOCK_ENTITY.
            event.registerBlockEntityRenderer(CHEST_BLOCK_ENTITY.get(), ArdaChestRenderer::new);
        }

        @SubscribeEvent
        public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
            // A single extensions object is registered for every chest item, and it builds the
            // renderer on first request instead of during registration, so one
            // ArdaChestItemRenderer and its per-block dummy cache serve all four items.
            IClientItemExtensions ext = new IClientItemExtensions() {
                @Override
                public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                    if (itemRenderer == null) {
                        itemRenderer = new ArdaChestItemRenderer();
                    }
                    return itemRenderer;
                }
            };
            event.registerItem(ext,
                    ALL.stream().map(s -> (Item) s.item.get()).toArray(Item[]::new));
        }

        /**
         * Static so the lazily created renderer persists across calls; it stays null until
         * getCustomRenderer first runs.
         */
        private static ArdaChestItemRenderer itemRenderer;
    }
}
