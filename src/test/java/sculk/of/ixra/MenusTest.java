/*
 * The first test places three container blocks from their items and opens each one. It checks the
 * menu class and slot counts, and then that a stack written through the menu is still in the block
 * entity after the menu closes. The second test builds a screen for every registered menu type,
 * renders it, and looks for a background blit and a title string that are both named after the
 * menu.
 */
package sculk.of.ixra;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.init.*;
import sculk.of.ixra.world.inventory.*;

class MenusTest {
    @Test
    void blockMenusOpenOverTheBlocksSlotsAndKeepThem() {
        ServerLevel level = TestWorld.fresh(4);
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 3.5);
        // x is raised by 2 before each use, so the three blocks land at x = -2, 0 and 2 and do not
        // touch.
        int x = -4;
        // Each row holds the item that places the block, the menu class expected when it opens,
        // and the number of slots the block has.
        for (Object[] c : new Object[][]{{SculksOfArdaModItems.ADVANCED_FURNACE.get(), AdvancedFurnaceGuiMenu.class, 3},
                {SculksOfArdaModItems.DEEPSLATE_DISPENSER.get(), DeepslateDispenserGUIMenu.class, 9}, {SculksOfArdaModItems.SCULK_CHEST.get(), SculkChestGuiMenu.class, 27}}) {
            BlockPos pos = new BlockPos(x += 2, 1, 0);
            Item item = (Item) c[0];
            player.setItemInHand(MAIN_HAND, new ItemStack(item));
            // The click is aimed at the top face of the block below pos, so the placed block ends
            // up at pos.
            item.useOn(new UseOnContext(player, MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos.below(), false)));
            // Using the placed block with an empty interaction opens its menu on the server
            // player.
            level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
            AbstractContainerMenu menu = player.containerMenu;
            Container be = (Container) level.getBlockEntity(pos);
            int n = (int) c[2];
            assertTrue(((Class<?>) c[1]).isInstance(menu));
            assertEquals(n, be.getContainerSize());
            // The menu holds the block's n slots followed by the player's 36 inventory slots.
            assertEquals(n + 36, menu.slots.size());
            // The stack goes into the block's last slot through the menu. The check after closing
            // therefore shows that the menu writes through to the block entity.
            menu.slots.get(n - 1).set(new ItemStack(item, 5));
            player.closeContainer();
            assertEquals(5, be.getItem(n - 1).getCount());
        }
    }

    @Test
    void everyMenuTypeHasAScreenDrawingBackgroundAndTitle() {
        TestWorld.fresh(1);
        Minecraft mc = Minecraft.getInstance();
        // Exactly 10 menu types must be registered.
        assertEquals(10, SculksOfArdaModMenus.REGISTRY.getEntries().size());
        for (var holder : SculksOfArdaModMenus.REGISTRY.getEntries()) {
            MenuType<?> type = holder.get();
            String name = holder.getId().getPath();
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            // Every menu gets the same extra data, a single BlockPos.ZERO, so each type must be
            // buildable from only that.
            buf.writeBlockPos(BlockPos.ZERO);
            mc.setScreen(MenuScreens.getConstructor(type).create(type.create(1, mc.player.getInventory(), buf), mc.player.getInventory(), Component.literal(name)));
            GuiGraphics g = new GuiGraphics(427, 240);
            mc.screen.render(g, 0, 0, 0);
            // The background texture path must end in "/<menu id path>.png", and the title must be
            // drawn as that same id, since it was passed in as the literal title.
            assertTrue(g.draws.stream().anyMatch(d -> d.method().equals("blit") && d.args().get(0).toString().endsWith("/" + name + ".png")), name);
            assertTrue(g.draws.stream().anyMatch(d -> d.method().equals("drawString") && d.args().get(0).equals(name)), name);
        }
    }
}
