/*
 * Builds hollow reinforced deepslate frames and lights them with the sculk world item. It checks
 * which frames fill with portal blocks and on which axis. It also checks travel to and from the
 * sculk_world dimension: the player must arrive standing in a portal, and the portal counts after
 * three trips must not change. Mobs that cross must stay on the far side. portals() finds portal
 * blocks through the POI manager, not by scanning blocks.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.village.poi.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.ModLauncher;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.init.*;

class PortalTest {
    // a 4x5 frame lit from below its inside; NORTH ones broken
    static void frame(ServerPlayer player, BlockPos c, Direction dir) {
        ServerLevel level = player.serverLevel();
        // Only columns w = 0 and 3 and rows h = 0 and 4 are filled. That gives a frame 4 wide and
        // 5 tall with an opening 2 wide and 3 tall.
        for (int w = 0; w < 4; w++)
            for (int h = 0; h < 5; h++)
                if (w % 3 == 0 || h % 4 == 0) level.setBlock(c.relative(dir, w).above(h), Blocks.REINFORCED_DEEPSLATE.defaultBlockState(), 3);
        // The frame facing NORTH loses its block at c.above(2), which sits in the middle of its
        // first column.
        if (dir == Direction.NORTH) level.setBlock(c.above(2), Blocks.AIR.defaultBlockState(), 3);
        // c.relative(dir) is the bottom-row block at w = 1, so the item is used on its top face,
        // just under the opening.
        light(player, c.relative(dir));
    }

    /**
     * Returns the stack so that callers can read its damage afterwards.
     */
    static ItemStack light(ServerPlayer player, BlockPos on) {
        ItemStack item = new ItemStack(SculksOfArdaModItems.SCULK_WORLD);
        player.setItemInHand(InteractionHand.MAIN_HAND, item);
        item.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atBottomCenterOf(on), Direction.UP, on, false)));
        return item;
    }

    static List<BlockPos> portals(ServerLevel level) {
        // Searches POI of any type and occupancy within 64 blocks of the origin. It keeps only the
        // positions that still hold the portal block.
        return level.getPoiManager().getInSquare(t -> true, BlockPos.ZERO, 64, PoiManager.Occupancy.ANY).map(PoiRecord::getPos)
                .filter(p -> level.getBlockState(p).is(SculksOfArdaModBlocks.SCULK_WORLD_PORTAL.get())).toList();
    }

    @Test
    void itemLightsWholeFramesOnTheirAxis() {
        ServerLevel level = TestWorld.fresh(8);
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 7.5);
        // EAST lays the frame along +x, SOUTH along +z, and the NORTH frame is broken.
        frame(player, new BlockPos(0, 1, 0), Direction.EAST);
        frame(player, new BlockPos(-4, 1, 0), Direction.SOUTH);
        frame(player, new BlockPos(4, 1, -2), Direction.NORTH);
        // Used on plain ground, the item must not take any damage.
        assertEquals(0, light(player, new BlockPos(0, 0, 6)).getDamageValue(), "used on stone, nothing happens");
        for (BlockPos p : portals(level))
            assertEquals(p.getX() > 0 ? Direction.Axis.X : Direction.Axis.Z, level.getBlockState(p).getValue(NetherPortalBlock.AXIS));
        // 12 = 2 lit frames × 6 opening blocks each; the broken NORTH frame adds none.
        assertEquals(12, portals(level).size());
    }

    @Test
    void roundTripBuildsFarPortalOnce() {
        ServerLevel home = TestWorld.fresh(12);
        ServerLevel far = TestWorld.fresh(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("sculks_of_arda:sculk_world")), 12);
        ServerPlayer player = TestWorld.player(home, 0.5, 1, 7.5);
        frame(player, BlockPos.ZERO.above(), Direction.EAST);
        // The trips go home to far, far to home, then home to far again. Each trip steps into the
        // first portal found in the current level.
        for (int trip = 0; trip < 3; trip++) {
            ServerLevel from = player.serverLevel();
            BlockPos in = portals(from).get(0);
            player.moveTo(in.getX() + 0.5, in.getY(), in.getZ() + 0.5, 0, 0);
            ModLauncher.tick(2);
            // Two ticks after stepping into the portal the player must be in another level,
            // standing on one of its portal blocks.
            assertNotSame(from, player.level());
            assertTrue(portals(player.serverLevel()).contains(player.blockPosition()));
            // The frame built in the far level on the first trip must be reinforced deepslate
            // under the arrival point.
            if (trip == 0) assertTrue(far.getBlockState(player.blockPosition().below()).is(Blocks.REINFORCED_DEEPSLATE));
            player.moveTo(0.5, 1, 7.5, 0, 0);
            // The player steps out of the portal and waits 12 ticks before entering again.
            ModLauncher.tick(12);
        }
        assertSame(far, player.level());
        // The test expects the far portal to be built only once. These fixed counts would grow if
        // a return trip built another portal.
        assertEquals(28, portals(far).size());
        assertEquals(6, portals(home).size());
        // Both a vanilla zombie and a mod mob are sent through the home portal.
        for (EntityType<?> type : List.of(EntityType.ZOMBIE, SculksOfArdaModEntities.SCULK_CREEPER.get())) { // a mob that crosses stays there
            Entity mob = type.create(home);
            BlockPos in = portals(home).get(0);
            mob.moveTo(in.getX() + 0.5, in.getY(), in.getZ() + 0.5, 0, 0);
            home.addFreshEntity(mob);
            ModLauncher.tick(2);
            // The loop ticks once after each check. For 40 ticks in a row there must be exactly
            // one entity of that type within 64 blocks of the far level's origin, so it must not
            // come back or multiply.
            for (int i = 0; i < 40; i++, ModLauncher.tick(1))
                assertEquals(1, far.getEntitiesOfClass(Entity.class, new AABB(BlockPos.ZERO).inflate(64), e -> e.getType() == type).size(), "still there " + i + " ticks on");
        }
    }
}
