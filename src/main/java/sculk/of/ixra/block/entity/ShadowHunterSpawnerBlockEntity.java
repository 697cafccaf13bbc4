/*
 * Supplies the boss spawner base with the shadow hunter's settings: its entity type, model,
 * animation, texture and glow texture paths, a fading glow, and a model scale of 1.0.
 */
package sculk.of.ixra.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;
import sculk.of.ixra.init.SculksOfArdaModEntities;

public class ShadowHunterSpawnerBlockEntity extends AbstractBossSpawnerBlockEntity {

    public ShadowHunterSpawnerBlockEntity(BlockPos position, BlockState state) {
        super(SculksOfArdaModBlockEntities.SHADOW_HUNTER_SPAWNER.get(), position, state);
    }

    @Override
    public EntityType<?> getBossType() {
        return SculksOfArdaModEntities.SHADOW_HUNTER.get();
    }

    @Override
    public String getGeoPath() {
        return "sculks_of_arda:geo/shadowhunter.geo.json";
    }

    @Override
    public String getAnimationPath() {
        return "sculks_of_arda:animations/shadowhunter.animation.json";
    }

    @Override
    public String getTexturePath() {
        return "sculks_of_arda:textures/entities/shadowhuntertexture.png";
    }

    @Override
    public String getHeadBoneName() {
        return "head";
    }

    @Override
    public String getIdleAnimationName() {
        // The capitals in this name must match the animation key in the animation file exactly,
        // since GeckoLib looks animations up by name.
        return "animation.ShadowHunter.idle";
    }

    @Override
    public float getModelScale() {
        return 1.0F;
    }

    @Override
    public float getProxyWidth() {
        return 1.0F;
    }

    @Override
    public float getProxyHeight() {
        // Proxy height 2.4 with width 1.0, lower than the radioactive warden's 2.9.
        return 2.4F;
    }

    @Override
    public String getGlowTexturePath() {
        // A glow texture is given and, as for the golem spawner, marked as fading just below.
        return "sculks_of_arda:textures/entities/shadowhuntertextureglowing.png";
    }

    @Override
    public boolean isGlowFading() {
        return true;
    }

    @Override
    protected Component getDefaultName() {
        // Translation key used as this spawner's default display name.
        return Component.translatable("block.sculks_of_arda.shadow_hunter_spawner");
    }
}
