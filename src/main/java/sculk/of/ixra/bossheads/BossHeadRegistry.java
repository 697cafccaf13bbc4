/*
 * Registers, at class load, one floor block, one wall block and one item per BossHeadType, keeping
 * each deferred handle in enum maps keyed by type. A single block entity type is then built over
 * every floor and wall block, read back from those maps when the registry fires. register must be
 * given the mod event bus so the three deferred registers run, and the static accessors only
 * resolve after that registration. The head items are also listed in the mod's all-items creative
 * tab.
 */
package sculk.of.ixra.bossheads;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.init.SculksOfArdaModTabs;

/** Registers a floor block, wall block and head item for every {@link BossHeadType},
 *  plus the single block entity type shared by all floor and wall head blocks. */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class BossHeadRegistry {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("sculks_of_arda");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sculks_of_arda");

    /**
     * The static block fills these maps for every enum constant, so a lookup by any type finds a
     * handle.
     */
    private static final Map<BossHeadType, DeferredBlock<BossHeadBlock>> FLOOR = new EnumMap<>(BossHeadType.class);
    private static final Map<BossHeadType, DeferredBlock<BossWallHeadBlock>> WALL = new EnumMap<>(BossHeadType.class);
    private static final Map<BossHeadType, DeferredItem<BossHeadItem>> ITEM = new EnumMap<>(BossHeadType.class);

    static {
        // Runs before the block entity fields below are initialised, in source order; the block
        // entity supplier later reads these maps.
        for (BossHeadType type : BossHeadType.values()) {
            DeferredBlock<BossHeadBlock> floor = BLOCKS.register(type.floorId, () -> new BossHeadBlock(type));
            DeferredBlock<BossWallHeadBlock> wall = BLOCKS.register(type.wallId, () -> new BossWallHeadBlock(type));
            // The item shares the floor block's id and resolves both blocks lazily, so the block
            // registry must be processed before the item supplier runs.
            DeferredItem<BossHeadItem> item = ITEMS.register(type.floorId,
                    () -> new BossHeadItem(type, floor.get(), wall.get()));
            FLOOR.put(type, floor);
            WALL.put(type, wall);
            ITEM.put(type, item);
        }
    }

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "sculks_of_arda");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BossHeadBlockEntity>> BLOCK_ENTITY =
            BLOCK_ENTITIES.register("boss_head", () -> {
                // Two slots per type, filled floor then wall; with three types the array holds six
                // blocks.
                Block[] all = new Block[BossHeadType.values().length * 2];
                int i = 0;
                for (BossHeadType type : BossHeadType.values()) {
                    all[i++] = FLOOR.get(type).get();
                    all[i++] = WALL.get(type).get();
                }
                // Passing null attaches no data-fixer type.
                return BlockEntityType.Builder.of(BossHeadBlockEntity::new, all).build(null);
            });

    /**
     * Skipping any of these three calls leaves its deferred entries unregistered, and their get
     * calls then have nothing to return.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
    }

    public static BlockEntityType<BossHeadBlockEntity> blockEntityType() {
        return BLOCK_ENTITY.get();
    }

    public static Block floorBlock(BossHeadType type) {
        return FLOOR.get(type).get();
    }

    public static Item item(BossHeadType type) {
        return ITEM.get(type).get();
    }

    @SubscribeEvent
    public static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Only the all-items tab receives the heads, added in enum declaration order.
        if (event.getTabKey().equals(SculksOfArdaModTabs.ARDAS_SCULKS_ALL.getKey())) {
            for (BossHeadType type : BossHeadType.values()) {
                event.accept(item(type));
            }
        }
    }
}
