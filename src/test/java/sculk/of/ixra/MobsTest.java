/*
 * Checks the mod's entities and their client side. For every registered type it looks for a
 * renderer, sane attributes, and a Geo model that draws, and it checks how the Geo monsters carry
 * a set animation across one tick. It also checks that the tiny slime's texture name reaches its
 * render type. Further tests use every spawn egg and check the custom boss bar drawn for the
 * radioactive warden.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.ModLauncher;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.entity.*;
import sculk.of.ixra.entity.model.TinyAgileSlimeModel;
import sculk.of.ixra.init.*;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class MobsTest {
    @Test
    void everyTypeHasItsAttributesAndRendererAndRelaysAnimations() {
        ServerLevel level = TestWorld.fresh(2);
        var dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
        // Every registered type is created in the same level and left where create puts it; later
        // lookups search near the origin for them.
        for (var holder : SculksOfArdaModEntities.REGISTRY.getEntries()) {
            Entity e = holder.get().create(level);
            level.addFreshEntity(e);
            assertNotNull(dispatcher.getRenderer(e));
            if (e instanceof LivingEntity living)
                assertTrue(living.getAttributeValue(Attributes.ATTACK_DAMAGE) > 0 && living.getHealth() == living.getMaxHealth());
            if (e instanceof SculkGeoMonster mob) {
                mob.setAnimation("animation.x");
                var buffers = new MultiBufferSource.BufferSource(); // drawn from its shipped model
                dispatcher.getRenderer(e).render(e, 0, 0, new PoseStack(), buffers, 0xF000F0);
                // The first buffer filled while rendering must hold vertices; the message names
                // the failing type.
                assertFalse(buffers.buffers.values().iterator().next().vertices.isEmpty(), holder.getId().toString());
            }
        }
        ModLauncher.tick(1);
        List<SculkGeoMonster> mobs = level.getEntitiesOfClass(SculkGeoMonster.class, new AABB(BlockPos.ZERO).inflate(2));
        // After one tick, exactly 12 SculkGeoMonster instances must be within 2 blocks of the
        // origin block.
        assertEquals(12, mobs.size());
        for (SculkGeoMonster mob : mobs) // the relay covers all but these three
            if (!(mob instanceof SculkFishEntity || mob instanceof SculkFoxEntity || mob instanceof SculkGhostEntity))
                assertEquals("animation.x undefined", mob.animationprocedure + " " + mob.getSyncedAnimation());

        // Uses the first tiny agile slime created by the loop above.
        TinyAgileSlimeEntity tiny = level.getEntitiesOfClass(TinyAgileSlimeEntity.class, new AABB(BlockPos.ZERO).inflate(2)).get(0);
        tiny.setTexture("tiny_x");
        var renderer = (GeoEntityRenderer<TinyAgileSlimeEntity>) dispatcher.getRenderer(tiny);
        assertInstanceOf(TinyAgileSlimeModel.class, renderer.getGeoModel());
        var buffers = new MultiBufferSource.BufferSource();
        renderer.render(tiny, 0, 0, new PoseStack(), buffers, 0xF000F0);
        // The texture name set on the entity must turn into
        // sculks_of_arda:textures/entities/<name>.png on the first render type used.
        assertEquals("sculks_of_arda:textures/entities/tiny_x.png", buffers.buffers.keySet().iterator().next().texture().toString());
    }

    @Test
    void eachSpawnEggSpawnsItsMob() {
        ServerLevel level = TestWorld.fresh(2);
        ServerPlayer player = TestWorld.player(level, 2, 1, 2);
        for (var egg : SculksOfArdaModItems.REGISTRY.getEntries()) {
            String id = egg.getId().getPath();
            // Only registered items whose id ends in _spawn_egg are used.
            if (!id.endsWith("_spawn_egg")) continue;
            egg.get().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, BlockPos.ZERO, false)));
            // The spawned entity's id is the egg id without the suffix. sculk_golem is the one
            // name that is remapped, so sculk_golem_spawn_egg must spawn sculk_boss_1_t.
            String type = id.replace("_spawn_egg", "").replace("sculk_golem", "sculk_boss_1_t");
            // Mobs from earlier eggs stay in the level, so the count is narrowed to the expected
            // type inside the block above the origin, and it must be exactly 1.
            assertEquals(1, level.getEntitiesOfClass(Entity.class, new AABB(BlockPos.ZERO.above()),
                    e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).getPath().equals(type)).size(), id);
        }
    }

    @Test
    void radioactiveWardenBarIsDrawnByTheCustomOverlay() {
        ServerLevel level = TestWorld.fresh(2);
        TestWorld.player(level, 2, 1, 2);
        level.addFreshEntity(SculksOfArdaModEntities.RADIOACTIVE_WARDEN.get().create(level));
        GuiGraphics g = new GuiGraphics(427, 240);
        Minecraft.getInstance().gui.getBossOverlay().render(g);
        // Lists the texture of every blit call made while the boss overlay renders.
        List<String> blits = g.draws.stream().filter(d -> d.method().equals("blit")).map(d -> d.args().get(0).toString()).toList();
        assertTrue(blits.contains("sculks_of_arda:textures/screens/radioactive_warden_bar_frame.png"));
        // Fails if any blit texture path contains boss_bar.
        assertTrue(blits.stream().noneMatch(s -> s.contains("boss_bar"))); // vanilla bar cancelled
    }
}
