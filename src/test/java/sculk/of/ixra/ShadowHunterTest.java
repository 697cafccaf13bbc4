/*
 * Tests the shadow hunter boss. It checks wall climbing and letting go, the phase-two transition
 * with its lightning and boss-bar change, the dash afterimages and ground shake, the see-through
 * clones, the camera shake from a running kick, and the death shatter that removes it after 150
 * ticks. The helpers count vertices by render type in the shared client buffer source, comparing
 * it before and after posting a render stage event. That shared source is never cleared here, so
 * each count is the difference between two snapshots.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.entity.ShadowHunterEntity;
import sculk.of.ixra.init.SculksOfArdaModEntities;

class ShadowHunterTest {
    static ShadowHunterEntity hunter(ServerLevel level, double x) {
        ShadowHunterEntity h = SculksOfArdaModEntities.SHADOW_HUNTER.get().create(level);
        h.moveTo(x, 1, 0.5, 0, 0);
        level.addFreshEntity(h);
        return h;
    }

    /**
     * Gathers every vertex the shared client buffer source holds for render types with the given
     * name.
     */
    static List<BufferBuilder.Vertex> verts(String type) {
        return Minecraft.getInstance().renderBuffers().bufferSource().buffers.entrySet().stream()
                .filter(e -> e.getKey().name().equals(type)).flatMap(e -> e.getValue().vertices.stream()).toList();
    }

    /** The shader alphas under which the handlers of one render stage drew the vertices of that render type. */
    static Set<Float> drawnAlphas(Stage stage, String type) {
        Set<BufferBuilder.Vertex> before = new HashSet<>(verts(type));
        drawn(stage, type);
        // Only vertices not already in the buffer before the draw are kept. A new vertex equal to
        // an earlier one is therefore not counted.
        return verts(type).stream().filter(v -> !before.contains(v)).map(v -> v.drawnAlpha).collect(Collectors.toSet());
    }

    /** The vertices one frame of the hunter's renderer writes. */
    static List<BufferBuilder.Vertex> frame(ShadowHunterEntity h) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Renders into a fresh buffer source with light 0, so other tests' buffers stay untouched.
        Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(h).render(h, 0, 0, new PoseStack(), buffers, 0);
        return buffers.buffers.values().stream().flatMap(b -> b.vertices.stream()).toList();
    }

    /** Vertices of that render type written by the handlers of one render stage. */
    static int drawn(Stage stage, String type) {
        int before = verts(type).size();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), b -> 0, new Camera()));
        return verts(type).size() - before;
    }

    @Test
    void chaseClimbsTheWallAndLetsGo() {
        ServerLevel level = TestWorld.fresh(10);
        // Builds a stone wall at x = 4, 5 high and 9 wide, and puts the player on top of it at y =
        // 6.
        for (int y = 1; y <= 5; y++)
            for (int z = -4; z <= 4; z++)
                level.setBlock(new BlockPos(4, y, z), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = TestWorld.player(level, 4.5, 6, 0.5);
        ShadowHunterEntity h = hunter(level, 0.5);
        // Ticks, up to 100 times, until the hunter, starting 3.5 blocks west of the wall, holds
        // onto a surface.
        for (int i = 0; i < 100 && !h.isOnSurface(); i++) ModLauncher.tick(1);
        // The hunter must be on the wall's face, which must be reported as WEST, with x > 3.
        assertEquals(Direction.WEST, h.getSurface());
        assertTrue(h.getX() > 3);
        double y = h.getY();
        ModLauncher.tick(5);
        // Its height must rise over the next 5 ticks.
        assertTrue(h.getY() > y, "climbs");
        player.setGameMode(GameType.CREATIVE);
        ModLauncher.tick(1);
        // One tick after the player switches to creative, the hunter must be back on a surface
        // reported as UP.
        assertEquals(Direction.UP, h.getSurface());
    }

    @Test
    void phaseTwoTransitionDashAndClones() {
        ServerLevel level = TestWorld.fresh(30);
        Minecraft mc = Minecraft.getInstance();
        ClientLevel old = mc.level;
        // The test's own client level replaces the current one and is put back before the test
        // ends.
        mc.level = new ClientLevel(level.dimension()); // the client joins this world: its floor, the boss and its target
        for (int x = -30; x <= 30; x++)
            for (int z = -30; z <= 30; z++)
                mc.level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = TestWorld.player(level, 0.5, 1, 0.5);
        ShadowHunterEntity h = hunter(level, -19.5);
        // The server's hunter and player objects are added to that client level.
        mc.level.addFreshEntity(h); // drawn with the server's entities
        mc.level.addFreshEntity(player);
        // 199 damage must leave it in phase 1 with the phase-1 bar frame; one more point starts
        // the transition.
        h.hurt(player.damageSources().playerAttack(player), 199);
        ModLauncher.tick(1);
        assertFalse(h.isPhase2());
        assertTrue(bossBar().matches(".*method=fill,.*nyxar_bar_frame_phase1.*"), "custom overlay, phase 1");
        h.hurt(player.damageSources().playerAttack(player), 1);
        ModLauncher.tick(2);
        assertTrue(h.isTransitioning());
        // During the transition, AFTER_PARTICLES must write 6144 lightning vertices.
        assertEquals(6144, drawn(Stage.AFTER_PARTICLES, "lightning"));
        // This render happens mid-fade, and its result is not checked.
        bossBar(); // the bar fades to its phase-2 look over 40 ticks
        ModLauncher.tick(ShadowHunterEntity.TRANSITION_TICKS);
        assertTrue(bossBar().contains("nyxar_bar_frame_phase2"));
        assertFalse(h.isTransitioning());
        assertEquals(ShadowHunterEntity.PHASE2_SCALE, h.getPhaseScale());
        // Once the transition ends, no more lightning is drawn.
        assertEquals(0, drawn(Stage.AFTER_PARTICLES, "lightning"));
        int trail = 0, shaken = 0;
        // Ticks, up to 20 times, until the dash trail appears. The solid vertices drawn on every
        // tick before that are added up as ground shake.
        for (int i = 0; i < 20 && trail == 0; i++) {
            ModLauncher.tick(1);
            shaken += drawn(Stage.AFTER_ENTITIES, "solid");
            trail = drawn(Stage.AFTER_ENTITIES, "entity_translucent");
        }
        // 7 × 5 × 24 = 840 translucent vertices, 24 for each box.
        assertEquals(7 * 5 * 24, trail, "seven afterimages of the five cubes");
        // Every afterimage alpha must be above 0.01 and no more than 0.4.
        assertTrue(drawnAlphas(Stage.AFTER_ENTITIES, "entity_translucent").stream().allMatch(a -> a > 0.01f && a <= 0.4f), "the afterimages fade");
        assertTrue(shaken > 0, "the ground under the dashing boss shakes");
        // Waits up to 300 ticks for clone mode. The player is healed each tick so that it stays
        // alive as the target.
        for (int i = 0; i < 300 && !h.isCloneMode(); i++) {
            ModLauncher.tick(1);
            player.heal(20);
        }
        // The synced clone target must hold the player's entity id.
        assertEquals(player.getId(), h.getEntityData().get(ShadowHunterEntity.CLONE_TARGET));
        assertEquals(7 * 5 * 24, drawn(Stage.AFTER_ENTITIES, "entity_translucent"), "seven clones");
        // All clone vertices must be drawn with an alpha of exactly 0.35.
        assertEquals(Set.of(0.35f), drawnAlphas(Stage.AFTER_ENTITIES, "entity_translucent"), "the clones are see-through");
        mc.level = old;
    }

    static String bossBar() {
        GuiGraphics g = new GuiGraphics(427, 240);
        Minecraft.getInstance().gui.getBossOverlay().render(g);
        // Returns the draw log of one boss-overlay render as a single string, which callers match
        // as text.
        return g.draws.toString();
    }

    static float roll() {
        return NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(0, 0, 0)).getRoll();
    }

    @Test
    void runningKickShakesTheCamera() {
        ServerLevel level = TestWorld.fresh(10);
        // Puts the player 1.2 blocks from the hunter, close enough for a standing swing.
        ServerPlayer player = TestWorld.player(level, 1.7, 1, 0.5);
        hunter(level, 0.5);
        // Ticks 15 times first and then heals, so the wait below starts from full health.
        ModLauncher.tick(15); // any shake left over has ended
        player.heal(20);
        for (int i = 0; i < 200 && player.getHealth() == player.getMaxHealth(); i++)
            ModLauncher.tick(1);
        assertTrue(player.getHealth() < player.getMaxHealth());
        // The hit from a standing swing must leave the roll at zero.
        assertEquals(0, roll(), "a standing swing does not shake");
        player.heal(20);
        // Moving the player 7 blocks away makes the hunter run before its next hit. The roll is
        // then polled for up to 60 ticks.
        player.moveTo(7.5, 1, 0.5, 0, 0);
        float roll = 0;
        for (int i = 0; i < 60 && roll == 0; i++) {
            ModLauncher.tick(1);
            roll = roll();
        }
        assertNotEquals(0, roll);
    }

    @Test
    void deathLastsTo150AndTheBonesShatter() {
        ServerLevel level = TestWorld.fresh(5);
        ShadowHunterEntity h = hunter(level, 0.5);
        ServerPlayer player = TestWorld.player(level, 3, 1, 0);
        // Frame of the living hunter, used as the reference.
        List<BufferBuilder.Vertex> alive = frame(h);
        h.deathTime = 1; // the shatter's first frame, before any piece moves
        List<BufferBuilder.Vertex> first = frame(h);
        h.deathTime = 0;
        for (int i = 0; i < 24; i++) { // the eye glow, child of the tilted head, after body and head (its scarf hidden)
            // In the living frame the eye glow follows three 24-vertex boxes, so it starts at
            // index 72. In the shatter frame it follows two, so it starts at 48. Its 24 positions
            // must match to within 1e-4.
            BufferBuilder.Vertex a = alive.get(72 + i), b = first.get(48 + i);
            assertArrayEquals(new float[]{a.x, a.y, a.z}, new float[]{b.x, b.y, b.z}, 1e-4f);
        }
        h.hurt(player.damageSources().playerAttack(player), 1000);
        ModLauncher.tick(135);
        assertFalse(h.isRemoved());
        List<BufferBuilder.Vertex> v = frame(h);
        // 135 ticks after the killing hit, the last vertex's top colour byte must be 128.
        assertEquals(128, v.get(v.size() - 1).color >>> 24, "fading piece");
        // 15 more ticks, 150 in total, remove the hunter.
        ModLauncher.tick(15);
        assertTrue(h.isRemoved());
    }
}
