/*
 * On the client, binds a renderer to each registered entity type and to four of the block entity
 * types. Most monsters go through geo, which builds a SculkGeoModel from one asset name. The tiny
 * slime gets its own model class, two entities use dedicated renderer classes, and the arrow uses
 * an anonymous ArrowRenderer with a fixed texture. The factories passed here build renderers when
 * the game asks for them, not at registration.
 */
package sculk.of.ixra.init;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import sculk.of.ixra.block.entity.AbstractBossSpawnerBlockEntity;
import sculk.of.ixra.block.renderer.BossSpawnerRenderer;
import sculk.of.ixra.block.renderer.SculkMobSpawnerRenderer;
import sculk.of.ixra.client.renderer.SculkBoss1TRenderer;
import sculk.of.ixra.client.renderer.ShadowHunterRenderer;
import sculk.of.ixra.entity.SculkArrowEntity;
import sculk.of.ixra.entity.SculkGeoMonster;
import sculk.of.ixra.entity.model.SculkGeoModel;
import sculk.of.ixra.entity.model.TinyAgileSlimeModel;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Dist.CLIENT keeps this subscriber, and the renderer classes it references, off a dedicated
 * server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SculksOfArdaModEntityRenderers {

    private static final ResourceLocation ARROW_TEXTURE = ResourceLocation.parse("sculks_of_arda:textures/entities/sculk_arrow.png");

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(SculksOfArdaModEntities.SHADOW_HUNTER.get(), ShadowHunterRenderer::new);
        event.registerEntityRenderer(SculksOfArdaModEntities.SCULK_BOSS_1_T.get(), SculkBoss1TRenderer::new);
        // AGILE_SLIME goes through geo with sculkslime, but the tiny slime takes its own
        // TinyAgileSlimeModel instead.
        event.registerEntityRenderer(SculksOfArdaModEntities.TINY_AGILE_SLIME.get(),
                context -> new GeoEntityRenderer<>(context, new TinyAgileSlimeModel()));
        geo(event, SculksOfArdaModEntities.RADIOACTIVE_WARDEN.get(), "radioactivewarden");
        geo(event, SculksOfArdaModEntities.AGILE_SLIME.get(), "sculkslime");
        geo(event, SculksOfArdaModEntities.SCULK_CREAKING.get(), "sculkcreaking");
        geo(event, SculksOfArdaModEntities.SCULK_CREEPER.get(), "sculkcreeper");
        geo(event, SculksOfArdaModEntities.SCULK_ENDERMAN.get(), "sculkenderman");
        geo(event, SculksOfArdaModEntities.SCULK_SKELETON.get(), "sculkskeleton");
        geo(event, SculksOfArdaModEntities.SCULK_FISH.get(), "sculkfish");
        geo(event, SculksOfArdaModEntities.SCULK_FOX.get(), "sculkfox");
        geo(event, SculksOfArdaModEntities.SCULK_GHOST.get(), "sculkghost");
        // ArrowRenderer leaves the texture to its subclass, so this anonymous subclass returns the
        // one fixed ARROW_TEXTURE.
        event.registerEntityRenderer(SculksOfArdaModEntities.SCULK_ARROW.get(), context -> new ArrowRenderer<SculkArrowEntity>(context) {
            @Override
            public ResourceLocation getTextureLocation(SculkArrowEntity entity) {
                return ARROW_TEXTURE;
            }
        });

        // One provider typed on AbstractBossSpawnerBlockEntity serves all three boss spawner
        // types, and each call creates a new BossSpawnerRenderer. DEEPSLATE_DISPENSER,
        // ADVANCED_FURNACE and SCULK_CHEST get no renderer here.
        BlockEntityRendererProvider<AbstractBossSpawnerBlockEntity> bossSpawner = context -> new BossSpawnerRenderer();
        event.registerBlockEntityRenderer(SculksOfArdaModBlockEntities.SHADOW_HUNTER_SPAWNER.get(), bossSpawner);
        event.registerBlockEntityRenderer(SculksOfArdaModBlockEntities.SCULK_GOLEM_SPAWNER.get(), bossSpawner);
        event.registerBlockEntityRenderer(SculksOfArdaModBlockEntities.RADIOACTIVE_WARDEN_SPAWNER.get(), bossSpawner);
        // The sculk mob spawner has a separate renderer from the three boss spawners.
        event.registerBlockEntityRenderer(SculksOfArdaModBlockEntities.SCULK_MOB_SPAWNER.get(), context -> new SculkMobSpawnerRenderer());
    }

    /**
     * T links the model's type parameter to the entity type. name becomes the stem of the geo and
     * animation paths, so sculkfox maps to geo/sculkfox.geo.json and
     * animations/sculkfox.animation.json.
     */
    private static <T extends SculkGeoMonster> void geo(EntityRenderersEvent.RegisterRenderers event, EntityType<T> type, String name) {
        event.registerEntityRenderer(type, context -> new GeoEntityRenderer<>(context, new SculkGeoModel<T>(name)));
    }
}
