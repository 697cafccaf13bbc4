/*
 * Registers the mod's entity types through a deferred register and supplies an attribute map for
 * each of the living types on the mod bus. Each holder pairs a registry name with an EntityType
 * builder that carries the constructor, mob category and hitbox size. register wraps the builder
 * in a supplier, so build runs only when the registry fires. registerAttributes then resolves
 * every holder except SCULK_ARROW and attaches the map from that class's createAttributes. A new
 * monster type added here needs its own put as well.
 */
package sculk.of.ixra.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import sculk.of.ixra.SculksOfArdaMod;
import sculk.of.ixra.entity.AgileSlimeEntity;
import sculk.of.ixra.entity.RadioactiveWardenEntity;
import sculk.of.ixra.entity.SculkArrowEntity;
import sculk.of.ixra.entity.SculkBoss1TEntity;
import sculk.of.ixra.entity.SculkCreakingEntity;
import sculk.of.ixra.entity.SculkCreeperEntity;
import sculk.of.ixra.entity.SculkEndermanEntity;
import sculk.of.ixra.entity.SculkFishEntity;
import sculk.of.ixra.entity.SculkFoxEntity;
import sculk.of.ixra.entity.SculkGhostEntity;
import sculk.of.ixra.entity.SculkSkeletonEntity;
import sculk.of.ixra.entity.ShadowHunterEntity;
import sculk.of.ixra.entity.TinyAgileSlimeEntity;

/**
 * Bus.MOD places registerAttributes on the mod bus, which is where EntityAttributeCreationEvent is
 * posted.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SculksOfArdaModEntities {
    /**
     * All thirteen holders are created through this register, so it must be registered on the mod
     * event bus before any of their get calls can succeed.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, SculksOfArdaMod.MODID);

    /**
     * sized takes the hitbox width and then the height in blocks; here that is 0.8 wide and 2.4
     * tall.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ShadowHunterEntity>> SHADOW_HUNTER = register("shadow_hunter",
            EntityType.Builder.<ShadowHunterEntity>of(ShadowHunterEntity::new, MobCategory.MONSTER).sized(0.8F, 2.4F));
    /**
     * At 2.0 by 4.0, this is the largest hitbox registered in this class.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SculkBoss1TEntity>> SCULK_BOSS_1_T = register("sculk_boss_1_t",
            EntityType.Builder.<SculkBoss1TEntity>of(SculkBoss1TEntity::new, MobCategory.MONSTER).sized(2.0F, 4.0F));
    public static final DeferredHolder<EntityType<?>, EntityType<RadioactiveWardenEntity>> RADIOACTIVE_WARDEN = register("radioactive_warden",
            EntityType.Builder.<RadioactiveWardenEntity>of(RadioactiveWardenEntity::new, MobCategory.MONSTER).sized(0.9F, 2.9F));
    public static final DeferredHolder<EntityType<?>, EntityType<AgileSlimeEntity>> AGILE_SLIME = register("agile_slime",
            EntityType.Builder.<AgileSlimeEntity>of(AgileSlimeEntity::new, MobCategory.MONSTER).sized(1.0F, 1.0F));
    /**
     * The tiny slime's hitbox is half the width and half the height of AGILE_SLIME's 1.0 by 1.0
     * box.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TinyAgileSlimeEntity>> TINY_AGILE_SLIME = register("tiny_agile_slime",
            EntityType.Builder.<TinyAgileSlimeEntity>of(TinyAgileSlimeEntity::new, MobCategory.MONSTER).sized(0.5F, 0.5F));
    public static final DeferredHolder<EntityType<?>, EntityType<SculkCreakingEntity>> SCULK_CREAKING = register("sculk_creaking",
            EntityType.Builder.<SculkCreakingEntity>of(SculkCreakingEntity::new, MobCategory.MONSTER).sized(0.9F, 2.7F));
    public static final DeferredHolder<EntityType<?>, EntityType<SculkCreeperEntity>> SCULK_CREEPER = register("sculk_creeper",
            EntityType.Builder.<SculkCreeperEntity>of(SculkCreeperEntity::new, MobCategory.MONSTER).sized(0.6F, 1.7F));
    public static final DeferredHolder<EntityType<?>, EntityType<SculkEndermanEntity>> SCULK_ENDERMAN = register("sculk_enderman",
            EntityType.Builder.<SculkEndermanEntity>of(SculkEndermanEntity::new, MobCategory.MONSTER).sized(0.6F, 2.9F));
    public static final DeferredHolder<EntityType<?>, EntityType<SculkSkeletonEntity>> SCULK_SKELETON = register("sculk_skeleton",
            EntityType.Builder.<SculkSkeletonEntity>of(SculkSkeletonEntity::new, MobCategory.MONSTER).sized(0.6F, 1.99F));
    /**
     * The arrow uses the MISC category, and it is the one type with no put in registerAttributes.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SculkArrowEntity>> SCULK_ARROW = register("sculk_arrow",
            EntityType.Builder.<SculkArrowEntity>of(SculkArrowEntity::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final DeferredHolder<EntityType<?>, EntityType<SculkFishEntity>> SCULK_FISH = register("sculk_fish",
            EntityType.Builder.<SculkFishEntity>of(SculkFishEntity::new, MobCategory.MONSTER).sized(0.5F, 0.4F));
    public static final DeferredHolder<EntityType<?>, EntityType<SculkFoxEntity>> SCULK_FOX = register("sculk_fox",
            EntityType.Builder.<SculkFoxEntity>of(SculkFoxEntity::new, MobCategory.MONSTER).sized(0.6F, 0.7F));
    public static final DeferredHolder<EntityType<?>, EntityType<SculkGhostEntity>> SCULK_GHOST = register("sculk_ghost",
            EntityType.Builder.<SculkGhostEntity>of(SculkGhostEntity::new, MobCategory.MONSTER).sized(0.6F, 1.8F));

    /**
     * The builders are created when the class loads, but each is built only inside the supplier,
     * and the registry name also serves as the id passed to build.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        return REGISTRY.register(name, () -> builder.build(name));
    }

    /**
     * This event fires after registration, so the get calls here resolve. Each put pairs a type
     * with the map built from its own class's builder.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SHADOW_HUNTER.get(), ShadowHunterEntity.createAttributes().build());
        event.put(SCULK_BOSS_1_T.get(), SculkBoss1TEntity.createAttributes().build());
        event.put(RADIOACTIVE_WARDEN.get(), RadioactiveWardenEntity.createAttributes().build());
        event.put(AGILE_SLIME.get(), AgileSlimeEntity.createAttributes().build());
        // The tiny slime's map comes from monsterAttributes(4, 1, 0.35) in TinyAgileSlimeEntity.
        event.put(TINY_AGILE_SLIME.get(), TinyAgileSlimeEntity.createAttributes().build());
        event.put(SCULK_CREAKING.get(), SculkCreakingEntity.createAttributes().build());
        event.put(SCULK_CREEPER.get(), SculkCreeperEntity.createAttributes().build());
        event.put(SCULK_ENDERMAN.get(), SculkEndermanEntity.createAttributes().build());
        event.put(SCULK_SKELETON.get(), SculkSkeletonEntity.createAttributes().build());
        event.put(SCULK_FISH.get(), SculkFishEntity.createAttributes().build());
        event.put(SCULK_FOX.get(), SculkFoxEntity.createAttributes().build());
        event.put(SCULK_GHOST.get(), SculkGhostEntity.createAttributes().build());
    }
}
