/*
 * Tests the sculk golem boss (SculkBoss1TEntity). One test waits for a slam to hurt a nearby
 * player and checks the camera shake and a wave of drawn blocks that grows over time. Another
 * drops the golem to half health and checks that it calls flagged minions that do not drop their
 * head item. The last checks the custom boss bar, the shattered body frames during death, and
 * removal on the tick after deathTime 149. golem() places each golem at (0.5, 1, 0.5).
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.entity.SculkBoss1TEntity;
import sculk.of.ixra.init.SculksOfArdaModEntities;

class SculkGolemTest {
    static SculkBoss1TEntity golem(ServerLevel level) {
        SculkBoss1TEntity g = SculksOfArdaModEntities.SCULK_BOSS_1_T.get().create(level);
        g.moveTo(0.5, 1, 0.5, 0, 0);
        level.addFreshEntity(g);
        return g;
    }

    @Test
    void slamReachesTheClient() {
        ServerLevel level = TestWorld.fresh(6);
        ServerPlayer player = TestWorld.player(level, 2.5, 1, 0.5);
        golem(level);
        for (int x = -6; x <= 6; x++)
            for (int z = -6; z <= 6; z++) Minecraft.getInstance().level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
        // Ticks until the player, 2 blocks east of the golem, first loses health, giving up after
        // 200 ticks.
        for (int i = 0; i < 200 && player.getHealth() == player.getMaxHealth(); i++) ModLauncher.tick(1);
        assertTrue(player.getHealth() < player.getMaxHealth());
        assertNotEquals(0, GolemArmsTest.roll(), "camera shakes");
        var buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        int[] lifted = new int[2];
        for (int i = 0; i < 2; i++) {
            // The first pass renders right away and the second renders 3 ticks later.
            ModLauncher.tick(i * 3);
            // The shared buffers are cleared first, so each count covers only this render stage.
            buffers.buffers.clear();
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, new PoseStack(), b -> 0, new Camera()));
            // Solid vertices divided by 24 gives the number of boxes drawn in this pass.
            lifted[i] = buffers.getBuffer(RenderType.solid()).vertices.size() / 24;
        }
        // At least one block must be lifted right after the slam, and more 3 ticks later.
        assertTrue(lifted[1] > lifted[0] && lifted[0] > 0, "the wave spreads");
    }

    @Test
    void halfHealthCallsMarkedMinionsThatDropNoSkull() {
        ServerLevel level = TestWorld.fresh(6);
        SculkBoss1TEntity g = golem(level);
        // Halving the health should trigger the minion call within the next 2 ticks.
        g.setHealth(g.getMaxHealth() / 2);
        ModLauncher.tick(2);
        List<Mob> minions = level.getEntitiesOfClass(Mob.class, new AABB(-5, 0, -5, 5, 3, 5), m -> m != g);
        // Exactly MINION_COUNT mobs other than the golem may stand in the box, so the call must
        // not repeat.
        assertEquals(SculkBoss1TEntity.MINION_COUNT, minions.size(), "called once");
        for (Mob m : minions) assertTrue(m.getPersistentData().getBoolean(SculkBoss1TEntity.MINION_KEY));
        ResourceLocation id = ResourceLocation.withDefaultNamespace("skeleton_skull");
        // Registers a plain item under minecraft:skeleton_skull if the test registry lacks it, so
        // that the head stack below is not empty.
        if (!BuiltInRegistries.ITEM.containsKey(id)) Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties()));
        Mob unmarked = SculksOfArdaModEntities.SCULK_SKELETON.get().create(level);
        level.addFreshEntity(unmarked);
        for (Mob m : List.of(minions.get(0), unmarked)) {
            m.setItemSlot(EquipmentSlot.HEAD, new ItemStack(BuiltInRegistries.ITEM.get(id)));
            // A drop chance above 1 makes the head item certain to drop from an unmarked mob.
            m.setDropChance(EquipmentSlot.HEAD, 2);
            // 1000 damage kills both the first minion and the unmarked skeleton.
            m.hurt(g.damageSources().mobAttack(g), 1000);
        }
        // Within 9 blocks there must be exactly one dropped item, from the unmarked skeleton.
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(-9, -9, -9, 9, 9, 9)).size(), "only the unmarked mob's skull");
    }

    @Test
    void deathShattersToTheGroundAndBossBar() {
        ServerLevel level = TestWorld.fresh(14);
        ServerPlayer p = TestWorld.player(level, 9.5, 1, 9.5);
        SculkBoss1TEntity g = golem(level);
        GuiGraphics gui = new GuiGraphics(427, 240);
        Minecraft.getInstance().gui.getBossOverlay().render(gui);
        // The boss overlay must draw sculk_golem_bar_frame.png while the golem is alive.
        assertTrue(gui.draws.stream().anyMatch(d -> d.args().get(0).toString().endsWith("sculk_golem_bar_frame.png")), "custom bar");
        g.hurt(p.damageSources().playerAttack(p), 1000);
        var renderer = Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(g);
        double flung = 0;
        for (int at : new int[]{3, 140}) {
            // Ticks forward until deathTime reaches the target: first 3, then 140.
            ModLauncher.tick(at - g.deathTime);
            var b = new MultiBufferSource.BufferSource();
            renderer.render(g, 0, 0, new PoseStack(), b, 0xF000F0);
            var vs = b.buffers.values().iterator().next().vertices;
            // The first buffer must hold 48 vertices, from body and head only.
            assertEquals(2 * 24, vs.size(), "body and head: flame and eye bones skipped");
            double mean = vs.stream().mapToDouble(v -> v.y).average().orElseThrow();
            if (at == 3) flung = mean;
            else {
                assertTrue(mean < flung, "flung up, then fallen");
                // At deathTime 140 the mean height must be lower than at 3, and the lowest vertex
                // must sit at y = 0 within 0.05.
                assertEquals(0, vs.stream().mapToDouble(v -> v.y).min().orElseThrow(), 0.05, "on the floor");
            }
        }
        // The golem is still present at deathTime 149 and is removed one tick later.
        ModLauncher.tick(149 - g.deathTime);
        assertFalse(g.isRemoved());
        ModLauncher.tick(1);
        assertTrue(g.isRemoved());
    }
}
