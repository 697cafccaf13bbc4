/*
 * Runs a sculk golem spawner through its life on a fresh test level: placed by a player, woken
 * through its interaction proxy, drawn by the client renderer, saved and reloaded mid-awakening,
 * and gone once the golem appears. The proxies and render helpers read that level around POS, and
 * ModLauncher.tick advances the game between steps: 50 ticks pass after the first interaction
 * before the save and 50 after the load, adding up to the 100-tick wake-up.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Interaction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.block.entity.AbstractBossSpawnerBlockEntity;
import sculk.of.ixra.block.model.BossSpawnerModel;
import sculk.of.ixra.entity.SculkBoss1TEntity;
import sculk.of.ixra.init.SculksOfArdaModBlocks;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

class SpawnersTest {
    static final BlockPos POS = new BlockPos(0, 1, 0);

    static List<Interaction> proxies(ServerLevel level) {
        // AABB(POS) is the spawner's one-block cube, grown 8 blocks on every side; only
        // Interaction entities carrying the proxy tag count.
        return level.getEntitiesOfClass(Interaction.class, new AABB(POS).inflate(8), e -> e.getTags().contains(AbstractBossSpawnerBlockEntity.PROXY_TAG));
    }

    static List<String> render(BlockEntity be) {
        var buffers = new MultiBufferSource.BufferSource();
        Minecraft.getInstance().getBlockEntityRenderDispatcher().getRenderer(be).render(be, 0, new PoseStack(), buffers, 0xF000F0, 0);
        // Render types that got no vertices are dropped; each entry reads as render type name, a
        // space, then texture, the form the assertions build.
        return buffers.buffers.entrySet().stream().filter(e -> !e.getValue().vertices.isEmpty()).map(e -> e.getKey().name() + " " + e.getKey().texture()).toList();
    }

    @Test
    void golemSpawnerAwakensIntoTheGolem() {
        ServerLevel level = TestWorld.fresh(4);
        ServerPlayer player = TestWorld.player(level, 3, 1, 0.5);
        player.setYRot(90); // looking west: the spawner is placed facing east
        // Clicking the UP face of the floor block at the origin places the spawner one block
        // higher, at POS.
        new ItemStack(SculksOfArdaModBlocks.SCULK_GOLEM_SPAWNER.get()).getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, BlockPos.ZERO, false)));
        level.setBlock(POS.above(), Blocks.SCULK_SENSOR.defaultBlockState(), 3);
        ModLauncher.tick(20);
        List<Interaction> proxies = proxies(level);
        ModLauncher.tick(40);
        // get(0) fails if no proxy existed after 20 ticks, and the equality fails on a second or a
        // replaced proxy.
        assertEquals(List.of(proxies.get(0)), proxies(level)); // one, kept

        var spawner = (AbstractBossSpawnerBlockEntity) level.getBlockEntity(POS);
        // Posted on the event bus against the proxy, the interaction must come back canceled every
        // time, including the ignored call.
        Runnable interact = () -> assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, proxies.get(0))).isCanceled());
        interact.run();
        assertEquals(SoundEvents.WARDEN_HEARTBEAT, level.sounds.get(level.sounds.size() - 1).sound());
        ModLauncher.tick(50);
        interact.run(); // ignored: already awakening

        // client: model, glow and eye passes draw vertices; the head bone takes the awakening's pitch
        List<String> drawn = render(spawner);
        var model = ((GeoBlockRenderer<?>) Minecraft.getInstance().getBlockEntityRenderDispatcher().getRenderer(spawner)).getGeoModel();
        // Partial tick 0 on both sides, so the bone must match headPitch at the current progress.
        assertEquals(BossSpawnerModel.headPitch(spawner.getAwakenProgress(0)), model.getAnimationProcessor().getBone("head").getRotX(), 1e-6);
        assertTrue(drawn.containsAll(List.of("entity_cutout_no_cull " + spawner.getTexturePath(), "eyes " + spawner.getGlowTexturePath())));
        assertTrue(drawn.stream().anyMatch(s -> s.contains("sculk_golem_goz_alev_")));
        assertEquals(-0.38f, BossSpawnerModel.headPitch(0), 1e-6);
        assertEquals(0.2f, BossSpawnerModel.headPitch(1), 1e-6);

        // saved and loaded: the boss still comes 100 ticks after the first interaction
        var loaded = spawner.getType().create(POS, spawner.getBlockState());
        // A new block entity of the same type is filled from the old one's full save and put in
        // its place, so the last ticks only work if the awakening timer survives saving.
        loaded.loadWithComponents(spawner.saveWithFullMetadata(null), null);
        level.setBlockEntity(loaded);
        ModLauncher.tick(49);
        assertFalse(level.getBlockState(POS).isAir());
        ModLauncher.tick(1);
        assertTrue(level.getBlockState(POS).isAir() && level.getBlockState(POS.above()).isAir() && proxies(level).isEmpty());
        SculkBoss1TEntity golem = level.getEntitiesOfClass(SculkBoss1TEntity.class, new AABB(POS).inflate(8)).get(0);
        // The golem stands on the block centre, and yaw 270 faces east in Minecraft, the spawner's
        // facing.
        assertTrue(golem.distanceToSqr(0.5, 1, 0.5) < 1e-3 && golem.getYRot() == 270);
        assertEquals(SoundEvents.WITHER_SPAWN, level.sounds.get(level.sounds.size() - 1).sound());

        level.setBlock(POS, SculksOfArdaModBlocks.SHADOW_HUNTER_SPAWNER.get().defaultBlockState(), 3);
        ModLauncher.tick(20);
        // The spot is air after the spawn, so a different spawner type must get exactly one proxy
        // of its own.
        assertEquals(1, proxies(level).size());
        level.setBlock(POS, SculksOfArdaModBlocks.SCULK_MOB_SPAWNER.get().defaultBlockState(), 3); // replaced: proxy gone
        assertTrue(proxies(level).isEmpty());
        // The first drawn entry must use one frame, f00 to f15, of the mob spawner texture.
        assertTrue(render(level.getBlockEntity(POS)).get(0).matches(".*sculk_mob_spawner_f(0\\d|1[0-5])\\.png"));
    }
}
