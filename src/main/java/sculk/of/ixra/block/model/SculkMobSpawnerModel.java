/*
 * Supplies fixed GeckoLib model and animation paths for the sculk mob spawner and cycles its
 * texture through sixteen frame locations by wall-clock time. The frames are parsed once in a
 * static block, so each texture lookup only indexes the array.
 */
package sculk.of.ixra.block.model;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;

import sculk.of.ixra.block.entity.SculkMobSpawnerBlockEntity;

import software.bernie.geckolib.model.GeoModel;

public class SculkMobSpawnerModel extends GeoModel<SculkMobSpawnerBlockEntity> {

    private static final int FRAMES = 16;
    private static final int FPS = 30;

    private static final ResourceLocation[] TEXTURES = new ResourceLocation[FRAMES];

    static {
        for (int i = 0; i < FRAMES; i++) {
            // The two-digit zero-padded index names the frames f00 through f15.
            TEXTURES[i] = ResourceLocation.parse(String.format(
                    "sculks_of_arda:textures/block/sculk_mob_spawner_f%02d.png", i));
        }
    }

    @Override
    public ResourceLocation getModelResource(SculkMobSpawnerBlockEntity animatable) {
        return ResourceLocation.parse("sculks_of_arda:geo/sculk_mob_spawner.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(SculkMobSpawnerBlockEntity animatable) {
        return ResourceLocation.parse("sculks_of_arda:animations/sculk_mob_spawner.animation.json");
    }

    @Override
    public ResourceLocation getTextureResource(SculkMobSpawnerBlockEntity animatable) {
        // At 30 frames per second, 1000 ms gives frame 30 % 16 = 14; the frame depends only on the
        // clock, not on the animatable.
        return TEXTURES[(int) ((Util.getMillis() * FPS / 1000L) % FRAMES)];
    }
}
