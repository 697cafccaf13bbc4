/*
 * Supplies the boss spawner base with everything specific to the radioactive warden: the entity
 * type to summon, the model, animation and texture resource paths used to draw it, and its scale
 * and proxy size. The class keeps no state of its own; its values are read through the base type,
 * for example getModelScale by BossSpawnerRenderer when it sizes the model.
 */
package sculk.of.ixra.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;
import sculk.of.ixra.init.SculksOfArdaModEntities;

public class RadioactiveWardenSpawnerBlockEntity extends AbstractBossSpawnerBlockEntity {

    public RadioactiveWardenSpawnerBlockEntity(BlockPos position, BlockState state) {
        super(SculksOfArdaModBlockEntities.RADIOACTIVE_WARDEN_SPAWNER.get(), position, state);
    }

    @Override
    public EntityType<?> getBossType() {
        return SculksOfArdaModEntities.RADIOACTIVE_WARDEN.get();
    }

    @Override
    public String getGeoPath() {
        return "sculks_of_arda:geo/radioactivewarden.geo.json";
    }

    @Override
    public String getAnimationPath() {
        return "sculks_of_arda:animations/radioactivewarden.animation.json";
    }

    @Override
    public String getTexturePath() {
        return "sculks_of_arda:textures/entities/radioactivewarden.png";
    }

    @Override
    public String getHeadBoneName() {
        return "head";
    }

    @Override
    public String getIdleAnimationName() {
        return "animation.radioactivewarden.idle";
    }

    @Override
    public float getModelScale() {
        // At 1.0 the renderer draws the model at its authored size, unlike the golem spawner's
        // 3.7.
        return 1.0F;
    }

    @Override
    public float getProxyWidth() {
        return 1.0F;
    }

    @Override
    public float getProxyHeight() {
        return 2.9F;
    }

    @Override
    public String getGlowTexturePath() {
        // Null marks that this boss has no glow texture, and the fading flag below is false to
        // match.
        return null;
    }

    @Override
    public boolean isGlowFading() {
        return false;
    }

    @Override
    protected Component getDefaultName() {
        // Translation key used as this spawner's default display name.
        return Component.translatable("block.sculks_of_arda.radioactive_warden_spawner");
    }
}
