// Stand-in for GeckoLib's GeoModel: baked models come from classpath geo.json files (a missing one is an error naming the file, as in GeckoLib).
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) {
        // Models stay cached for the life of the process; GeckoLib reloads them when resources
        // reload.
        BakedGeoModel model = MODELS.computeIfAbsent(location, GeoModel::load);
        if (model != currentModel) {
            processor.setActiveModel(model);
            currentModel = model;
        }
        return model;
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture) {
        return RenderType.entityCutoutNoCull(texture);
    }

    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state) {
        // The animation resource is never read here, so controllers pick animations but no
        // keyframes move bones; only setCustomAnimations changes them.
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values())
            controller.process(state);
        setCustomAnimations(animatable, instanceId, state);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {
    }

    private static BakedGeoModel load(ResourceLocation location) {
        List<GeoBone> top = new ArrayList<>();
        InputStream in = GeoModel.class.getClassLoader().getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath());
        if (in == null) throw new IllegalArgumentException("Unable to find model file: " + location);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject geo = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            JsonObject desc = geo.getAsJsonObject("description");
            float tw = desc.get("texture_width").getAsFloat(), th = desc.get("texture_height").getAsFloat();
            Map<String, GeoBone> bones = new HashMap<>();
            for (JsonElement e : geo.getAsJsonArray("bones")) {
                JsonObject b = e.getAsJsonObject();
                // A parent must come earlier in the bones array; one listed later gives null, and
                // the child becomes a top-level bone.
                GeoBone parent = b.has("parent") ? bones.get(b.get("parent").getAsString()) : null;
                GeoBone bone = new GeoBone(parent, b.get("name").getAsString());
                float[] p = vec(b, "pivot"), r = vec(b, "rotation");
                bone.setPivotX(-p[0]);
                bone.setPivotY(p[1]);
                bone.setPivotZ(p[2]);
                bone.setRotX((float) Math.toRadians(-r[0]));
                bone.setRotY((float) Math.toRadians(-r[1]));
                bone.setRotZ((float) Math.toRadians(r[2]));
                if (b.has("cubes"))
                    for (JsonElement c : b.getAsJsonArray("cubes")) bone.getCubes().add(cube(c.getAsJsonObject(), tw, th));
                (parent == null ? top : parent.getChildBones()).add(bone);
                bones.put(bone.getName(), bone);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return new BakedGeoModel(top);
    }

    private static float[] vec(JsonObject o, String key) {
        JsonArray a = o.getAsJsonArray(key);
        return a == null ? new float[3] : new float[]{a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsFloat()};
    }

    private static GeoCube cube(JsonObject c, float tw, float th) {
        float[] o = vec(c, "origin"), s = vec(c, "size"), p = vec(c, "pivot"), r = vec(c, "rotation");
        float inf = c.has("inflate") ? c.get("inflate").getAsFloat() / 16 : 0;
        float[] min = {-(o[0] + s[0]) / 16 - inf, o[1] / 16 - inf, o[2] / 16 - inf};
        float[] max = {-o[0] / 16 + inf, (o[1] + s[1]) / 16 + inf, (o[2] + s[2]) / 16 + inf};
        float x = s[0], y = s[1], z = s[2];
        // box UV layout per Direction (down, up, north, south, west, east): u0, v0, u1, v1 from the uv origin
        float[][] box = {{z, 0, z + x, z}, {z + x, z, z + 2 * x, 0}, {z, z, z + x, z + y},
            {2 * z + x, z, 2 * z + 2 * x, z + y}, {0, z, z, z + y}, {z + x, z, 2 * z + x, z + y}};
        JsonElement uv = c.get("uv");
        List<GeoQuad> quads = new ArrayList<>();
        for (Direction d : Direction.values()) {
            float[] f;
            if (uv.isJsonArray()) {
                float u = uv.getAsJsonArray().get(0).getAsFloat(), v = uv.getAsJsonArray().get(1).getAsFloat();
                float[] b = box[d.ordinal()];
                f = new float[]{u + b[0], v + b[1], u + b[2], v + b[3]};
            } else {
                JsonObject face = uv.getAsJsonObject().getAsJsonObject(d.getName());
                if (face == null) continue;
                float[] fu = {face.getAsJsonArray("uv").get(0).getAsFloat(), face.getAsJsonArray("uv").get(1).getAsFloat()};
                JsonArray size = face.getAsJsonArray("uv_size");
                f = new float[]{fu[0], fu[1], fu[0] + size.get(0).getAsFloat(), fu[1] + size.get(1).getAsFloat()};
            }
            int[] corners = BlockRenderDispatcher.FACES[d.ordinal()];
            GeoVertex[] vertices = new GeoVertex[4];
            for (int k = 0; k < 4; k++) {
                int cn = corners[k];
                vertices[k] = new GeoVertex(new Vector3f((cn & 4) == 0 ? min[0] : max[0], (cn & 2) == 0 ? min[1] : max[1], (cn & 1) == 0 ? min[2] : max[2]),
                        (k == 1 || k == 2 ? f[2] : f[0]) / tw, (k >= 2 ? f[3] : f[1]) / th);
            }
            quads.add(new GeoQuad(vertices, new Vector3f(corners[4], corners[5], corners[6]), d));
        }
        // The cube's mirror flag is always false, whatever the geo.json says; GeckoLib reads it
        // from the file.
        return new GeoCube(quads.toArray(new GeoQuad[0]), new Vec3(-p[0], p[1], p[2]),
                new Vec3(Math.toRadians(-r[0]), Math.toRadians(-r[1]), Math.toRadians(r[2])), new Vec3(x, y, z), inf, false);
    }
}
