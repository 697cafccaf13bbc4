// Stand-in for GeckoLib's AnimationProcessor: the bones of the active model by name.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public void setActiveModel(BakedGeoModel model) {
        bones.clear();
        register(model.topLevelBones());
    }

    private void register(List<GeoBone> list) {
        for (GeoBone bone : list) {
            bones.put(bone.getName(), bone);
            register(bone.getChildBones());
        }
    }

    public GeoBone getBone(String name) {
        return bones.get(name);
    }
}
