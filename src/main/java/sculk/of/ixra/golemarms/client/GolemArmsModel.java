/*
 * Gives GeckoLib fixed locations for the arm geometry, the golem texture and an animation file.
 * Each getter returns the same constant whatever animatable is passed, so every use of this model
 * shares the same three resources.
 */
package sculk.of.ixra.golemarms.client;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/** The Sculk Golem's arm bones (solkol*, sagkol2*) on the golem's own texture. */
public class GolemArmsModel extends GeoModel<GolemArmsAnimatable> {
    public static final ResourceLocation MODEL = ResourceLocation.parse("sculks_of_arda:geo/sculk_golem_arms.geo.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.parse("sculks_of_arda:textures/entities/sculkbossstexture.png");
    public static final ResourceLocation ANIMATION = ResourceLocation.parse("sculks_of_arda:animations/sculk_golem_arms.animation.json");

    @Override
    public ResourceLocation getModelResource(GolemArmsAnimatable animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(GolemArmsAnimatable animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(GolemArmsAnimatable animatable) {
        return ANIMATION;
    }
}
