/*
 * Supplies GeckoLib resource paths for boss spawner block entities from the entity's own path
 * getters, and overrides the head bone's rotation each frame. The head pitch follows the entity's
 * awaken progress at the current partial tick, eased from a sleeping tilt to an awake tilt.
 */
package sculk.of.ixra.block.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import sculk.of.ixra.block.entity.AbstractBossSpawnerBlockEntity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class BossSpawnerModel extends GeoModel<AbstractBossSpawnerBlockEntity> {

    private static final float SLEEP_PITCH = -0.38f;
    private static final float AWAKE_PITCH = 0.2f;

    @Override
    public ResourceLocation getAnimationResource(AbstractBossSpawnerBlockEntity animatable) {
        return ResourceLocation.parse(animatable.getAnimationPath());
    }

    @Override
    public ResourceLocation getModelResource(AbstractBossSpawnerBlockEntity animatable) {
        return ResourceLocation.parse(animatable.getGeoPath());
    }

    @Override
    public ResourceLocation getTextureResource(AbstractBossSpawnerBlockEntity animatable) {
        return ResourceLocation.parse(animatable.getTexturePath());
    }

    public static float headPitch(float progress) {
        // Full awake pitch is reached at progress 0.7 and held beyond it; for example, progress
        // 0.35 gives t = 0.5.
        float t = Mth.clamp(progress / 0.7f, 0f, 1f);
        // Smoothstep: t = 0.5 eases to 0.5, so the pitch is -0.38 + 0.5 * 0.58 = -0.09, midway
        // between the two pitches.
        float eased = t * t * (3f - 2f * t);
        return Mth.lerp(eased, SLEEP_PITCH, AWAKE_PITCH);
    }

    @Override
    public void setCustomAnimations(AbstractBossSpawnerBlockEntity animatable, long instanceId, AnimationState<AbstractBossSpawnerBlockEntity> animationState) {
        GeoBone head = this.getAnimationProcessor().getBone(animatable.getHeadBoneName());
        // A model without a bone of this name keeps its animated rotation.
        if (head == null) {
            return;
        }

        float partial = animationState.getPartialTick();
        head.setRotX(headPitch(animatable.getAwakenProgress(partial)));
        // Yaw is pinned to zero, so only the pitch moves the head.
        head.setRotY(0f);
    }
}
