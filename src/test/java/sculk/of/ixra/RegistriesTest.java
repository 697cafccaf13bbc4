/*
 * Checks what the mod registers. It looks at where items sit in the creative tabs, at the block
 * and item pairing and the count of tall blocks, at tool durability and repair items, at armour
 * equipping and food, and at the per-letter green colour of one item's name. One test also queues
 * delayed server work and sends a camera shake payload, then reads the roll that reaches the
 * client.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;
import static sculk.of.ixra.init.SculksOfArdaModItems.*;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.barrel.SculksOfArdaBarrels;
import sculk.of.ixra.bookshelf.SculksOfArdaBookshelves;
import sculk.of.ixra.chest.SculksOfArdaChests;
import sculk.of.ixra.golemarms.GolemArmsRegistry;
import sculk.of.ixra.init.*;
import sculk.of.ixra.ladder.SculksOfArdaLadders;
import sculk.of.ixra.network.ShadowHunterKickShakeMessage;
import sculk.of.ixra.sign.SculksOfArdaSigns;

class RegistriesTest {
    /**
     * Returns the index of the first stack holding the item, or -1 if none does. Only items are
     * compared, so count and components do not matter.
     */
    static int at(List<ItemStack> list, ItemLike item) {
        return list.stream().map(ItemStack::getItem).toList().indexOf(item.asItem());
    }

    @Test
    void registeredItemsListedInTabsInOrder() {
        ModLauncher.load();
        var all = SculksOfArdaModTabs.ARDAS_SCULKS_ALL.get().getDisplayItems();
        // Every item in the mod's item registry must show up in the all tab, and the global
        // registry must return the same instance for its id.
        REGISTRY.getEntries().forEach(i -> assertTrue(at(all, i.get()) >= 0 && BuiltInRegistries.ITEM.get(i.getId()) == i.get()));
        for (var set : SculksOfArdaBookshelves.ALL)
            assertEquals(at(all, set.anchor.get()) + 1, at(all, set.item.get()));
        for (var set : SculksOfArdaLadders.ALL)
            assertEquals(at(all, set.anchor.item.get()) + 1, at(all, set.item.get()));
        // The golem arms must be listed directly after the radioactive sculk arm.
        assertEquals(at(all, RADIOACTIVE_SCULK_ARM.get()) + 1, at(all, GolemArmsRegistry.SCULK_GOLEM_ARMS.get()));
        var functional = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.FUNCTIONAL_BLOCKS.location()).getDisplayItems();
        for (ItemLike i : List.of(SculksOfArdaBarrels.SCULK.item.get(), SculksOfArdaChests.SCULK.item.get(),
                SculksOfArdaLadders.SCULK.item.get(), SculksOfArdaSigns.SCULK.signItem.get()))
            assertTrue(at(functional, i) >= 0);
    }

    @Test
    void queuedWorkRunsOnItsTickAndPayloadReachesClient() {
        TestWorld.fresh(1);
        AtomicInteger ran = new AtomicInteger();
        // Work queued with a delay of 3 has not run after 2 ticks. After 5 ticks in total it has
        // run exactly once, so it is not repeated.
        SculksOfArdaMod.queueServerWork(3, ran::incrementAndGet);
        ModLauncher.tick(2);
        assertEquals(0, ran.get());
        ModLauncher.tick(3);
        assertEquals(1, ran.get());
        // The shake is sent to a player in a second fresh world.
        PacketDistributor.sendToPlayer(TestWorld.player(TestWorld.fresh(1), 0, 1, 0), new ShadowHunterKickShakeMessage(10));
        var angles = new ViewportEvent.ComputeCameraAngles(0, 0, 0);
        NeoForge.EVENT_BUS.post(angles);
        // The roll must equal Math.sin(32) * 5 to within 1e-4.
        assertEquals(Math.sin(32) * 5, angles.getRoll(), 1e-4);
    }

    @Test
    void everyBlockHasItsItemAndKind() {
        ModLauncher.load();
        var blocks = SculksOfArdaModBlocks.REGISTRY.getEntries();
        // SculksOfArdaModBlocks must hold 246 entries.
        assertEquals(246, blocks.size());
        // The filter checks every block except the portal, which has no item. It asserts that each
        // block's item is a BlockItem for that block, and that doors and double plants, and only
        // those, use DoubleHighBlockItem. It returns true for those tall blocks, and there must be
        // 10 of them.
        assertEquals(10, blocks.stream().filter(h -> {
            Block b = BuiltInRegistries.BLOCK.get(h.getId());
            if (h == SculksOfArdaModBlocks.SCULK_WORLD_PORTAL) return false; // a portal has no item
            assertTrue(b.asItem() instanceof BlockItem i && i.getBlock() == b, h.getId() + "");
            boolean tall = b instanceof DoorBlock || b instanceof DoublePlantBlock;
            assertEquals(tall, b.asItem() instanceof DoubleHighBlockItem);
            return tall;
        }).count());
        assertInstanceOf(StairBlock.class, SculksOfArdaModBlocks.ANCIENT_STONE_STAIRS.get());
        assertInstanceOf(RotatedPillarBlock.class, SculksOfArdaModBlocks.BLACK_BIRCH_LOG.get());
        assertEquals(SlabType.BOTTOM, SculksOfArdaModBlocks.ANCIENT_STONE_SLAB.get().defaultBlockState().getValue(SlabBlock.TYPE));
    }

    @Test
    void itemsToolsArmourAndFood() {
        var player = TestWorld.player(TestWorld.fresh(1), 0, 1, 0);
        Item pick = SCULK_PLANKS_PICKAXE.get(), hammer = SCULKERITE_HAMMER.get(), chest = SCULK_ARMOR_CHESTPLATE.get();
        // Each maximum durability is checked together with the repair ingredient of that tool's
        // tier.
        assertEquals(59, new ItemStack(pick).getMaxDamage());
        assertTrue(((TieredItem) pick).getTier().getRepairIngredient().test(new ItemStack(SCULK_LOG_PLANKS.get())));
        assertEquals(3025, new ItemStack(hammer).getMaxDamage());
        assertTrue(((TieredItem) hammer).getTier().getRepairIngredient().test(new ItemStack(SCULK_INGOT.get())));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(chest));
        // Using the chestplate from the main hand must move it into the chest slot.
        chest.use(player.level(), player, InteractionHand.MAIN_HAND);
        assertSame(chest, player.getItemBySlot(EquipmentSlot.CHEST).getItem());
        // Nutrition is read with a null stack and must be positive.
        assertTrue(CREAKING_COOKIE.get().getFoodProperties(null, player).nutrition() > 0);
    }

    @Test
    void wardenClawsNameGlowsGreenPerLetter() {
        ModLauncher.load();
        Component name = new ItemStack(RADIOACTIVE_WARDEN_CLAWS.get()).getHoverName();
        assertEquals("Radioactive Warden Claws", name.getString());
        for (Component letter : name.getSiblings()) {
            int c = letter.getStyle().color().getValue();
            // Each sibling of the name must be one character long, with a green byte of at least
            // 0xF2 and a blue byte of at most 0x3D. The root component's own style is not checked.
            assertTrue((c >> 8 & 0xFF) >= 0xF2 && (c & 0xFF) <= 0x3D && letter.getString().length() == 1);
        }
    }
}
