/*
 * Checks warden gear against a fresh test level and the client stubs: the set key, the sword's
 * hit, and the client overlay and effect visibility. The key test presses the client key mapping,
 * ticks once and reads effects off a server player given the client player's UUID. The overlay
 * test swaps in its own client player and restores the shared one afterwards.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;
import static sculk.of.ixra.init.SculksOfArdaModItems.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.init.*;

class WardenGearTest {
    @Test
    void keyGivesSetAbilityOnlyInFullSet() {
        ServerPlayer player = TestWorld.player(TestWorld.fresh(2), 0.5, 1, 0.5);
        player.setUUID(Minecraft.getInstance().player.getUUID());
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(WARDEN_ARMOR_HELMET));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(WARDEN_ARMOR_CHESTPLATE));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(WARDEN_ARMOR_LEGGINGS));
        // Pass one wears three pieces and must get neither effect; boots go on before pass two,
        // which must get both.
        for (boolean full : new boolean[]{false, true}) {
            if (full) player.setItemSlot(EquipmentSlot.FEET, new ItemStack(WARDEN_ARMOR_BOOTS));
            SculksOfArdaModKeyMappings.WARDEN_FEELINGS.setDown(true);
            // Press then release: the stub counts one click on the press, so one click waits for
            // the tick while the key is up.
            SculksOfArdaModKeyMappings.WARDEN_FEELINGS.setDown(false);
            ModLauncher.tick(1);
            assertEquals(full, player.hasEffect(MobEffects.HEALTH_BOOST));
            assertEquals(full, player.hasEffect(MobEffects.DAMAGE_RESISTANCE));
        }
    }

    @Test
    void swordPushesUp() {
        var zombie = EntityType.ZOMBIE.create(TestWorld.fresh(2));
        ItemStack sword = new ItemStack(WARDEN_SWORD);
        sword.getItem().hurtEnemy(sword, zombie, zombie);
        // A new zombie is at rest, so the vertical speed is exactly what the hit gave it.
        assertEquals(0.5, zombie.getDeltaMovement().y);
    }

    @Test
    void overlayUnderWardenPowerAndSilentSpeedHidden() {
        ModLauncher.load();
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer shared = mc.player, player = mc.player = new LocalPlayer(mc.level);
        try {
            for (boolean on : new boolean[]{false, true}) {
                if (on) player.addEffect(new MobEffectInstance(SculksOfArdaModMobEffects.WARDEN_POWER, 100, 0));
                GuiGraphics g = new GuiGraphics(427, 240);
                NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(g));
                assertEquals(on, g.draws.stream().anyMatch(d -> d.args().get(0).toString().endsWith("warden_vision.png")));
                // Particles stay hidden in both passes; only showIcon changes, off then on, and
                // both visibility checks must follow it.
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, on ? 101 : 100, 0, false, false, on));
                var speed = player.getEffect(MobEffects.MOVEMENT_SPEED);
                var ext = IClientMobEffectExtensions.of(speed.getEffect().value());
                assertEquals(on, ext.isVisibleInInventory(speed));
                assertEquals(on, ext.isVisibleInGui(speed));
            }
        } finally {
            // Restores the shared client player even when an assertion failed.
            mc.player = shared;
        }
    }
}
