/*
 * Exercises the sculk golem arms item from both the server and the client side. The main test
 * holds the charge for a short time and then a full time, and checks the pull on nearby zombies,
 * the camera shake, the hand passes that get drawn, and the delayed slam damage. The second test
 * reads the item's private damage factor by reflection. Both tests compare against the same
 * distance table in tier.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.lang.reflect.Method;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.golemarms.GolemArmsRegistry;
import sculk.of.ixra.golemarms.GolemArmsSlam;
import sculk.of.ixra.golemarms.client.GolemArmsState;

class GolemArmsTest {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    /**
     * Posts a ComputeCameraAngles event that starts with all angles at zero and returns the roll
     * that the listeners leave on it. Any nonzero result is shake added by a handler.
     * SculkGolemTest calls this method as well.
     */
    static float roll() {
        return NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(0, 0, 0)).getRoll();
    }

    @Test
    void fullChargeSlamsEarlyReleaseDoesNot() {
        ServerLevel level = TestWorld.fresh(14);
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        // The two zombies stand 6 and 10 blocks straight down +z from the player at (0.5, 1, 0.5).
        // Both rounds below reuse them.
        Zombie[] zs = {EntityType.ZOMBIE.create(level), EntityType.ZOMBIE.create(level)};
        for (int i = 0; i < 2; i++) {
            zs[i].moveTo(0.5, 1, 6.5 + 4 * i, 0, 0);
            level.addFreshEntity(zs[i]);
        }
        player.setItemInHand(MAIN, new ItemStack(GolemArmsRegistry.SCULK_GOLEM_ARMS.get()));
        var lp = Minecraft.getInstance().player; // the player on the client
        // The client player is given the very stack the server player holds, so both sides run the
        // same item.
        lp.setItemInHand(MAIN, player.getMainHandItem());
        Minecraft.getInstance().level.addFreshEntity(lp);

        // The first round releases after 20 ticks and counts as an early release. The second round
        // holds for 60 ticks and counts as a full charge. The early round must leave the zombies
        // at full health, because the full round measures its damage from their maximum health.
        for (int ticks : new int[]{20, 60}) {
            player.getMainHandItem().getItem().use(level, player, MAIN);
            lp.getMainHandItem().getItem().use(lp.level(), lp, MAIN);
            float last = 0;
            for (int i = 0; i < ticks; i++) {
                lp.tick();
                ModLauncher.tick(1);
                // time(1) is read with a partial tick of 1. It must climb on every tick of the
                // hold, starting above 0.
                float t = GolemArmsState.get(lp).time(1);
                assertTrue(t > last, "state time rises");
                last = t;
            }
            player.releaseUsingItem();
            lp.releaseUsingItem();
            boolean full = ticks == 60;
            for (Zombie z : zs)
                assertEquals(full, z.getDeltaMovement().y == 0.5 && z.getDeltaMovement().z < 0, "pulled toward the player");
            assertEquals(full, roll() != 0, "camera shakes");
            var buffers = new MultiBufferSource.BufferSource();
            // The vanilla hand render must be cancelled. The check after it counts only the
            // non-empty buffers, each holding 48 vertices: two passes after an early release, and
            // a third flame pass after a full charge.
            assertTrue(NeoForge.EVENT_BUS.post(new RenderHandEvent(MAIN, new PoseStack(), buffers, 0xF000F0, 0)).isCanceled());
            assertEquals(full ? List.of(48, 48, 48) : List.of(48, 48), buffers.buffers.values().stream().map(b -> b.vertices.size()).filter(n -> n > 0).toList(),
                    "base, glow and flame passes, each of both arms");
            // Seven ticks after release no zombie has taken damage yet. The early round then moves
            // straight on to the next round.
            ModLauncher.tick(7);
            for (Zombie z : zs) assertEquals(z.getMaxHealth(), z.getHealth(), "not before the delay");
            if (!full) continue;
            ModLauncher.tick(1);
            for (Zombie z : zs) {
                // One tick later the damage is 24 times the tier of the horizontal distance from
                // (0.5, 1.4), measured where each zombie stands after the pull. For example, a
                // zombie 4 blocks away takes 24 × 0.55 = 13.2.
                assertEquals(24 * tier(Math.hypot(z.getX() - 0.5, z.getZ() - 1.4)), z.getMaxHealth() - z.getHealth(), 1e-4);
                assertTrue(z.getDeltaMovement().y >= 0.4, "knocked up");
            }
        }
        // Minecraft.getInstance().player is shared client state, so its hand is emptied again at
        // the end.
        lp.setItemInHand(MAIN, ItemStack.EMPTY);
    }

    /**
     * A step table whose upper bounds are inclusive: 2.5 gives 1, 5 gives 0.55, 5.1 gives 0.25, 9
     * gives 0.12 and anything past 9 gives 0.
     */
    static float tier(double d) {
        return d <= 2.5 ? 1 : d <= 5 ? 0.55F : d <= 7.5 ? 0.25F : d <= 9 ? 0.12F : 0;
    }

    @Test
    void damageTiers() throws Exception {
        // damageFactor is private, so it is looked up by name and by its single double parameter.
        // invoke(null, d) works only because the method is static.
        Method f = GolemArmsSlam.class.getDeclaredMethod("damageFactor", double.class);
        f.setAccessible(true);
        // Each distance sits exactly on one of tier's bounds or 0.1 past it.
        for (double d : new double[]{0, 2.5, 2.6, 5, 5.1, 7.5, 7.6, 9, 9.1})
            assertEquals(tier(d), (float) f.invoke(null, d), "at " + d);
    }
}
