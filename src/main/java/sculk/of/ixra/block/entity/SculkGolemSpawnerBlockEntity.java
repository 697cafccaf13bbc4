/*
 * Supplies the boss spawner base with the sculk golem's settings: the SCULK_BOSS_1_T entity type,
 * its model, animation, texture and glow texture paths, a fading glow, eye bones, and a large
 * model scale. The class keeps no state; the base type and the renderer read these values when the
 * spawner is drawn.
 */
package sculk.of.ixra.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;
import sculk.of.ixra.init.SculksOfArdaModEntities;

public class SculkGolemSpawnerBlockEntity extends AbstractBossSpawnerBlockEntity {

    public SculkGolemSpawnerBlockEntity(BlockPos position, BlockState state) {
        super(SculksOfArdaModBlockEntities.SCULK_GOLEM_SPAWNER.get(), position, state);
    }

    @Override
    public EntityType<?> getBossType() {
        return SculksOfArdaModEntities.SCULK_BOSS_1_T.get();
    }

    @Override
    public String getGeoPath() {
        return "sculks_of_arda:geo/sculkboss1t.geo.json";
    }

    @Override
    public String getAnimationPath() {
        return "sculks_of_arda:animations/sculkboss1t.animation.json";
    }

    @Override
    public String getTexturePath() {
        return "sculks_of_arda:textures/entities/sculkbossstexture.png";
    }

    @Override
    public String getHeadBoneName() {
        return "head";
    }

    @Override
    public String getIdleAnimationName() {
        return "animation.sculkboss1t.idle";
    }

    @Override
    public float getModelScale() {
        // The renderer scales the model 3.7 times about the block's centre, so the model extends
        // well beyond its own block.
        return 3.7F;
    }

    @Override
    public float getProxyWidth() {
        return 2.0F;
    }

    @Override
    public float getProxyHeight() {
        return 4.0F;
    }

    @Override
    public String getGlowTexturePath() {
        return "sculks_of_arda:textures/entities/sculkbossstextureparlama.png";
    }

    @Override
    public boolean isGlowFading() {
        // Unlike the radioactive warden, this boss has a glow texture and sets the fading flag.
        return true;
    }

    @Override
    public boolean usesEyeBones() {
        // Of the three spawner entities in these files, only this one overrides usesEyeBones; the
        // renderer's eyePass mode draws only bones whose names contain goz_alev.
        return true;
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("block.sculks_of_arda.sculk_golem_spawner");
    }
}
