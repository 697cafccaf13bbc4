package sculk.of.ixra.entity.model;

import net.minecraft.resources.ResourceLocation;

import sculk.of.ixra.entity.SculkGeoMonster;

import software.bernie.geckolib.model.GeoModel;

public class SculkGeoModel<T extends SculkGeoMonster> extends GeoModel<T> {

    private final ResourceLocation model;
    private final ResourceLocation animation;

    public SculkGeoModel(String geoName) {
        // The model and animation locations are fixed per instance; for example, a geoName of
        // sculkfox gives sculks_of_arda:geo/sculkfox.geo.json.
        this.model = ResourceLocation.parse("sculks_of_arda:geo/" + geoName + ".geo.json");
        this.animation = ResourceLocation.parse("sculks_of_arda:animations/" + geoName + ".animation.json");
    }

    @Override
    public ResourceLocation getModelResource(T entity) {
        return model;
    }

    @Override
    public ResourceLocation getAnimationResource(T entity) {
        return animation;
    }

    @Override
    public ResourceLocation getTextureResource(T entity) {
        // The texture path is built on every call from the entity's own getTexture value, so
        // entities sharing one SculkGeoModel can still show different textures.
        return ResourceLocation.parse("sculks_of_arda:textures/entities/" + entity.getTexture() + ".png");
    }
}
