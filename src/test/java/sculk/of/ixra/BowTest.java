/*
 * Tests the sculk bow and arrow: a sculk arrow shot from the bow uses one arrow, cancels every
 * game event it and the shooter cause, and heals after a kill on sculk; a plain arrow's events go
 * through, and the two kills set up without sculk under both heal nothing. A static listener
 * records game events, canceled ones included.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;
import static sculk.of.ixra.init.SculksOfArdaModItems.*;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.VanillaGameEvent;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.entity.SculkArrowEntity;
import sculk.of.ixra.init.SculksOfArdaModEntities;

class BowTest {
    static final List<VanillaGameEvent> EVENTS = new ArrayList<>();
    static {
        // LOWEST priority with receiveCanceled true, so the list sees every event after other
        // listeners, with its final cancel state.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, VanillaGameEvent.class, EVENTS::add);
    }

    static Zombie zombie(ServerLevel level, int z, boolean sculk) {
        // The block under the zombie picks the case: sculk or stone.
        level.setBlock(new BlockPos(0, 0, z), (sculk ? Blocks.SCULK : Blocks.STONE).defaultBlockState(), 3);
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(0.5, 1, z + 0.5, 0, 0);
        level.addFreshEntity(zombie);
        // Health 1, so any hit kills.
        zombie.setHealth(1);
        return zombie;
    }

    static ServerPlayer player() {
        ServerLevel level = TestWorld.fresh(8);
        level.setBlock(BlockPos.ZERO, Blocks.SCULK.defaultBlockState(), 3);
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        player.setHealth(10);
        // The list is static and shared across tests, so it is cleared after setup to hold only
        // this test's events.
        EVENTS.clear();
        return player;
    }

    /**
     * Yields cause classes, such as {ServerPlayer, SculkArrowEntity} when both raised events with
     * the given cancel state.
     */
    static Set<Object> causes(boolean canceled) {
        return EVENTS.stream().filter(e -> e.isCanceled() == canceled).map(e -> e.getCause().getClass()).collect(java.util.stream.Collectors.toSet());
    }

    @Test
    void sculkShotIsSilentAndHealsOnSculk() {
        ServerPlayer player = player();
        ServerLevel level = player.serverLevel();
        ItemStack bow = new ItemStack(SCULK_BOW), ammo = new ItemStack(SCULK_ARROW_ITEM, 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, bow);
        // Slot 9 is the first main inventory slot past the hotbar.
        player.getInventory().setItem(9, ammo);
        zombie(level, 5, true);
        bow.getItem().use(level, player, InteractionHand.MAIN_HAND);
        ModLauncher.tick(20);
        player.releaseUsingItem();
        assertEquals(1, ammo.getCount());
        ModLauncher.tick(5);
        // The kill of the zombie on sculk raised health from 10 to 11.
        assertEquals(11, player.getHealth());
        assertEquals(Set.of(ServerPlayer.class, SculkArrowEntity.class), causes(true));
        assertEquals(Set.of(), causes(false));
    }

    @Test
    void plainArrowHeardAndNoHealOffSculk() {
        ServerPlayer player = player();
        ServerLevel level = player.serverLevel();
        // Uses the sculk arrow entity type but not the SculkArrowEntity class.
        AbstractArrow plain = new AbstractArrow(SculksOfArdaModEntities.SCULK_ARROW.get(), player, level, ItemStack.EMPTY, ItemStack.EMPTY) {
            protected ItemStack getDefaultPickupItem() { return ItemStack.EMPTY; }
        };
        // Shot straight down at speed 1 with no spread.
        plain.shoot(0, -1, 0, 1, 0);
        level.addFreshEntity(plain);
        ModLauncher.tick(5);
        assertEquals(Set.of(ServerPlayer.class, plain.getClass()), causes(false));
        SculkArrowEntity arrow = new SculkArrowEntity(player, level, ItemStack.EMPTY, ItemStack.EMPTY);
        // Direct damage with a sculk arrow source, no flight: this zombie stands on stone.
        zombie(level, 3, false).hurt(player.damageSources().arrow(arrow, player), 5);
        player.moveTo(0.5, 8, 0.5, 0, 0);
        // This zombie is on sculk, but the shooter was moved to y 8, away from the sculk at the
        // origin; health stays 10 after both kills.
        zombie(level, 5, true).hurt(player.damageSources().arrow(arrow, player), 5);
        assertEquals(10, player.getHealth());
    }
}
