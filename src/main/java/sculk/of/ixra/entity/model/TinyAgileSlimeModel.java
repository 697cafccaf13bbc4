package sculk.of.ixra.entity.model;

import net.minecraft.resources.ResourceLocation;

import sculk.of.ixra.entity.TinyAgileSlimeEntity;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model binding for the Tiny Agile Sculk Slime. Reuses the
 * sculkslime model and animation set.
 */
public class TinyAgileSlimeModel extends GeoModel<TinyAgileSlimeEntity> {

	public ResourceLocation getAnimationResource(TinyAgileSlimeEntity entity) {
		return ResourceLocation.parse("sculks_of_arda:animations/sculkslime.animation.json");
	}

	public ResourceLocation getModelResource(TinyAgileSlimeEntity entity) {
		return ResourceLocation.parse("sculks_of_arda:geo/sculkslime.geo.json");
	}

	public ResourceLocation getTextureResource(TinyAgileSlimeEntity entity) {
		return ResourceLocation.parse("sculks_of_arda:textures/entities/" + entity.getTexture() + ".png");
	}

}
