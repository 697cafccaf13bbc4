/*
 * Loads a boss head's block model JSON once per model name into a cache of cuboid elements, then
 * draws those cuboids as quads straight into entity render buffers. Callers get a model through
 * floor or wall, which builds it from the resource manager on first use, and then call render each
 * frame with a millisecond time and a seed. render draws the textured cuboids, rotating ear
 * elements about pivots set by findEars, then adds the fire-eye flipbook and a full-bright blink
 * layer when the type's flags ask for them. clearCache drops every cached model, so the next
 * request reloads it from resources.
 */
package sculk.of.ixra.bossheads.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import sculk.of.ixra.SculksOfArdaMod;
import sculk.of.ixra.bossheads.BossHeadType;

/**
 * Renders a boss-head model loaded from its block model JSON under
 * models/block, with swaying ears, blinking eyes drawn as an eyes()
 * layer over the elements, and animated fire eyes.
 */
public final class BossHeadModel {

    /** One cuboid of the model with its per-face UVs and ear sway data. */
    private static final class Element {
        /**
         * Bounds are in model units (sixteenths of a block) and are divided by 16 when drawn.
         */
        float[] from = new float[3];
        float[] to = new float[3];
        /**
         * Indexed by Direction ordinal; a face left null was absent in the JSON and is never
         * drawn.
         */
        float[][] uv = new float[6][];
        /**
         * 0 for ordinary elements, 1 for a right ear, -1 for a left ear; findEars sets it and
         * render sways only nonzero sides.
         */
        int earSide;
        /**
         * Point in model units that sway rotates the ear around.
         */
        float pivotX;
        float pivotY;
        float pivotZ;
        /**
         * Fire elements are skipped by the main pass and drawn only by renderFire.
         */
        boolean fire;
        boolean earVoxel;
    }

    /**
     * Kept in JSON order; index 0 is treated as the head cuboid by faceFrom, faceTo and findEars.
     */
    private final List<Element> elements = new ArrayList<>();
    private ResourceLocation texture;
    /**
     * The four flags are fixed per instance by get from the head type.
     */
    private final boolean ears;
    private final boolean blink;
    private final boolean phase2;
    private final boolean fireEyes;

    private BossHeadModel(boolean ears, boolean blink, boolean phase2, boolean fireEyes) {
        this.ears = ears;
        this.blink = blink;
        this.phase2 = phase2;
        this.fireEyes = fireEyes;
    }

    public static BossHeadModel floor(BossHeadType type) { return get(type.floorId + "_a0", type); }
    public static BossHeadModel wall(BossHeadType type) { return get(type.wallId, type); }

    /** Face element bounds in model space. */
    public float[] faceFrom() { return elements.isEmpty() ? new float[]{4, 0, 4} : elements.get(0).from; }
    /**
     * Returns the first element's own array, or a default 4..12 by 0..8 box when nothing was
     * loaded.
     */
    public float[] faceTo() { return elements.isEmpty() ? new float[]{12, 8, 12} : elements.get(0).to; }

    private static final float EAR_STRENGTH = 1.0F;
    private static final int BLINK_FRAMES = 7;
    private static final ResourceLocation[] EYES_BLINK = new ResourceLocation[BLINK_FRAMES];
    private static final ResourceLocation[] EYES_BLINK_P2 = new ResourceLocation[BLINK_FRAMES];
    private static final int FIRE_FRAMES = 32;
    private static final int FIRE_GLOW_PASSES = 2;
    private static final ResourceLocation[] FIRE_FRAME = new ResourceLocation[FIRE_FRAMES];
    /**
     * 32 frames of 175ms make the fire loop 5600ms long.
     */
    private static final long FIRE_FRAME_MS = 175;
    /** Cumulative end times of the blink frames (300ms total). */
    private static final float[] BLINK_FRAME_END_MS = {40, 80, 120, 180, 220, 260, 300};
    /**
     * The blink start falls in 1500 + [0, 4700), so the latest blink runs from 6199 to 6499 and
     * always ends inside its 6500ms cycle.
     */
    private static final long BLINK_CYCLE_MS = 6500;
    private static final long BLINK_EARLIEST_MS = 1500;
    private static final long BLINK_LENGTH_MS = 300;

    static {
        // Blink textures use 1-based suffixes; fire frames use two-digit, zero-padded indices 00
        // to 31.
        for (int i = 0; i < BLINK_FRAMES; i++) {
            EYES_BLINK[i] = ResourceLocation.parse("sculks_of_arda:textures/entities/shadowhuntertextureglowing_blink" + (i + 1) + ".png");
            EYES_BLINK_P2[i] = ResourceLocation.parse("sculks_of_arda:textures/entities/shadowhuntertextureglowing_phase2_blink" + (i + 1) + ".png");
        }
        for (int i = 0; i < FIRE_FRAMES; i++) {
            FIRE_FRAME[i] = ResourceLocation.parse(String.format("sculks_of_arda:textures/entities/sculk_golem_goz_alev/sculk_golem_goz_alev_%02d.png", i));
        }
    }
    private static final ResourceLocation EYES_OPEN = ResourceLocation.parse("sculks_of_arda:textures/entities/shadowhuntertextureglowing.png");
    private static final ResourceLocation EYES_OPEN_P2 = ResourceLocation.parse("sculks_of_arda:textures/entities/shadowhuntertextureglowing_phase2.png");

    /** Vertex corners per face, in Direction order (down, up, north, south, west, east). */
    private static final int[][][] CORNERS = {
        {{0, 0, 1}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}}, // down
        {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}}, // up
        {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}}, // north
        {{0, 1, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}}, // south
        {{0, 1, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}}, // west
        {{1, 1, 1}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}}  // east
    };

    /**
     * Keyed by model name, so the flags come from whichever type first requested that name.
     */
    private static final Map<String, BossHeadModel> CACHE = new HashMap<>();

    private static BossHeadModel get(String modelName, BossHeadType type) {
        BossHeadModel m = CACHE.get(modelName);
        if (m == null) {
            // Ears only for RADIOACTIVE_WARDEN, blink for both NYXAR types, the phase-2 eye set
            // for NYXAR_PHASE2, fire eyes only for SCULK_GOLEM.
            m = new BossHeadModel(type == BossHeadType.RADIOACTIVE_WARDEN,
                type == BossHeadType.NYXAR || type == BossHeadType.NYXAR_PHASE2,
                type == BossHeadType.NYXAR_PHASE2, type == BossHeadType.SCULK_GOLEM);
            // load catches its own errors, so a failed load is still cached, with empty or partial
            // elements, until clearCache.
            m.load(modelName);
            CACHE.put(modelName, m);
        }
        return m;
    }

    public static void clearCache() {
        CACHE.clear();
    }

    private void load(String modelName) {
        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("sculks_of_arda", "models/block/" + modelName + ".json");
        try (Reader reader = new InputStreamReader(Minecraft.getInstance().getResourceManager().open(loc), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            JsonObject textures = root.getAsJsonObject("textures");
            // The texture comes from the "tex" entry and is resolved later as a block atlas
            // sprite.
            this.texture = ResourceLocation.parse(textures.get("tex").getAsString());
            if (blink && !phase2) {
                // phase 1 uses the head texture without eyes; the eye frames are drawn over it
                this.texture = ResourceLocation.parse("sculks_of_arda:block/nyxar_head_noeyes");
            }

            for (JsonElement el : root.getAsJsonArray("elements")) {
                JsonObject o = el.getAsJsonObject();
                Element e = new Element();
                // Fire marking depends on fireEyes; ear_voxel marking applies to every type but
                // only matters when findEars runs.
                e.fire = fireEyes && o.has("name") && o.get("name").getAsString().startsWith("goz_alev");
                e.earVoxel = o.has("name") && o.get("name").getAsString().startsWith("ear_voxel");
                JsonArray from = o.getAsJsonArray("from");
                JsonArray to = o.getAsJsonArray("to");
                for (int i = 0; i < 3; i++) {
                    e.from[i] = from.get(i).getAsFloat();
                    e.to[i] = to.get(i).getAsFloat();
                }
                for (var entry : o.getAsJsonObject("faces").entrySet()) {
                    // Face keys are parsed as direction names; any other key is skipped.
                    Direction dir = Direction.byName(entry.getKey());
                    if (dir == null) {
                        continue;
                    }
                    JsonArray uv = entry.getValue().getAsJsonObject().getAsJsonArray("uv");
                    // Stores u0, v0, u1, v1 in model units.
                    e.uv[dir.ordinal()] = new float[]{uv.get(0).getAsFloat(), uv.get(1).getAsFloat(), uv.get(2).getAsFloat(), uv.get(3).getAsFloat()};
                }
                elements.add(e);
            }
        } catch (Exception ex) {
            // Elements added before the failure stay in the list.
            SculksOfArdaMod.LOGGER.error("Could not load boss head model {}", modelName, ex);
        }
        // Runs even after a failed load; findEars returns at once on an empty list.
        if (ears) {
            findEars();
        }
    }

    /** Marks the ear elements (named ear_voxel*, or flat with only north/south faces) and sets their pivots. */
    private void findEars() {
        if (elements.isEmpty()) {
            return;
        }
        Element head = elements.get(0);
        float headMidX = (head.from[0] + head.to[0]) / 2f;

        // Starts at 1 so the head cuboid itself is never taken as an ear.
        for (int i = 1; i < elements.size(); i++) {
            Element e = elements.get(i);
            // An element counts as an ear if named ear_voxel, or if it has north and south faces
            // but no up or east face.
            boolean flat = e.earVoxel || (e.uv[Direction.NORTH.ordinal()] != null
                && e.uv[Direction.SOUTH.ordinal()] != null
                && e.uv[Direction.UP.ordinal()] == null
                && e.uv[Direction.EAST.ordinal()] == null);
            if (!flat) {
                continue;
            }
            // Example: head from 4 to 12 gives a midpoint of 8; an element spanning 12..14 has
            // midpoint 13, so it is a right ear pivoting at X 12.
            boolean right = (e.from[0] + e.to[0]) / 2f > headMidX;
            e.earSide = right ? 1 : -1;
            e.pivotX = right ? head.to[0] : head.from[0];
            e.pivotY = (head.from[1] + head.to[1]) / 2f;
            // pivot on the element's near plane
            e.pivotZ = e.from[2];
        }
    }

    /** Draws the model in model space. */
    public void render(PoseStack pose, MultiBufferSource buffers, int packedLight, int packedOverlay, long gameTime, int seed) {
        // Nothing loaded or no texture resolved means nothing is drawn.
        if (elements.isEmpty() || texture == null) {
            return;
        }
        // The sprite gives the atlas rectangle that drawElement maps model UVs into.
        TextureAtlasSprite sprite = Minecraft.getInstance().getModelManager()
            .getAtlas(TextureAtlas.LOCATION_BLOCKS).getSprite(texture);
        VertexConsumer consumer = buffers.getBuffer(RenderType.entityCutoutNoCull(TextureAtlas.LOCATION_BLOCKS));

        for (Element e : elements) {
            if (e.fire) {
                continue; // drawn by renderFire, without the head texture
            }
            // Each element gets its own pose so one ear's sway never carries over to the next
            // element.
            pose.pushPose();
            if (e.earSide != 0) {
                sway(pose, e, gameTime);
            }
            drawElement(pose.last(), consumer, e, sprite, packedLight, packedOverlay);
            pose.popPose();
        }

        if (fireEyes) {
            renderFire(pose, buffers, gameTime);
        }

        if (blink) {
            int eyeLight = LightTexture.FULL_BRIGHT;
            // The eye layer draws every element, full bright and with raw UVs, since a null sprite
            // makes drawElement use UV/16 into the eye texture directly.
            VertexConsumer eyes = buffers.getBuffer(RenderType.eyes(eyeTexture(gameTime, seed, phase2)));
            for (Element e : elements) {
                drawElement(pose.last(), eyes, e, null, eyeLight, OverlayTexture.NO_OVERLAY);
            }
        }
    }

    /** Fire eyes flipbook: 32 frames of 175ms, crossfading the two frames
     *  around the current time, drawn in several glow passes. */
    private void renderFire(PoseStack pose, MultiBufferSource buffers, long gameTime) {
        long cycle = FIRE_FRAMES * FIRE_FRAME_MS;
        // Example: gameTime 5700 leaves 100ms in the 5600ms loop, so t is about 0.571, a is 0, b
        // is 1, alphaB is 146 and alphaA is 109.
        float t = Math.floorMod(gameTime, cycle) / (float) FIRE_FRAME_MS;
        // The clamp keeps a float rounding of t up to 32 in range; b wraps from 31 back to 0.
        int a = Math.min((int) t, FIRE_FRAMES - 1);
        int b = (a + 1) % FIRE_FRAMES;
        int alphaB = Math.round((t - a) * 255);
        int alphaA = 255 - alphaB;

        // Each call draws the visible frames once per pass, twice in all.
        for (int pass = 0; pass < FIRE_GLOW_PASSES; pass++) {
            // Frames at alpha 6 or below are skipped.
            if (alphaA > 6) {
                drawFire(pose, buffers, FIRE_FRAME[a], alphaA);
            }
            if (alphaB > 6) {
                drawFire(pose, buffers, FIRE_FRAME[b], alphaB);
            }
        }
    }

    private void drawFire(PoseStack pose, MultiBufferSource buffers, ResourceLocation frame, int alpha) {
        VertexConsumer fire = buffers.getBuffer(RenderType.eyes(frame));
        for (Element e : elements) {
            if (e.fire) {
                drawElement(pose.last(), fire, e, null, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, alpha);
            }
        }
    }

    /** Ear flap and twist around the pivot, each a sum of two sines;
     *  the left ear is phase-shifted against the right one. */
    private static void sway(PoseStack pose, Element e, long gameTime) {
        // Time in seconds; the left ear's 2.1 radian phase keeps the ears out of step.
        double t = gameTime / 1000.0;
        double phase = e.earSide > 0 ? 0 : 2.1;
        // Flap turns about Z by at most 2.8 degrees, twist about Y by at most 1.6, both scaled by
        // EAR_STRENGTH.
        float flap = (float) (Math.sin(t * 1.55 + phase) * 1.7
            + Math.sin(t * 0.83 + phase * 1.9 + 0.6) * 1.1) * EAR_STRENGTH;
        float twist = (float) (Math.sin(t * 1.1 + phase + 1.3) * 1.2
            + Math.sin(t * 2.3 + phase * 0.7) * 0.4) * EAR_STRENGTH;
        float px = e.pivotX / 16f;
        float py = e.pivotY / 16f;
        float pz = e.pivotZ / 16f;
        // Translating to the pivot, rotating, then translating back makes the rotation happen
        // about the pivot, not the model origin.
        pose.translate(px, py, pz);
        pose.mulPose(Axis.ZP.rotationDegrees(flap));
        pose.mulPose(Axis.YP.rotationDegrees(twist));
        pose.translate(-px, -py, -pz);
    }

    /** The current blink frame: one blink every 6.5 seconds, its start
     *  within the cycle scattered by a hash of cycle and seed. */
    private static ResourceLocation eyeTexture(long gameTime, int seed, boolean phase2) {
        ResourceLocation open = phase2 ? EYES_OPEN_P2 : EYES_OPEN;
        ResourceLocation[] frames = phase2 ? EYES_BLINK_P2 : EYES_BLINK;
        long cycle = Math.floorDiv(gameTime, BLINK_CYCLE_MS);
        long pos = Math.floorMod(gameTime, BLINK_CYCLE_MS);

        // Mixing cycle and seed gives each cycle and each seed its own blink start, and the same
        // inputs always give the same start.
        int h = (int) (cycle * 2654435761L) ^ seed * 0x85EBCA6B;
        h ^= h >>> 15;
        h *= 0x2C1B3C6D;
        h ^= h >>> 12;
        // floorMod keeps the offset non-negative even when h is negative.
        long start = BLINK_EARLIEST_MS + Math.floorMod(h, (int) (BLINK_CYCLE_MS - BLINK_LENGTH_MS - BLINK_EARLIEST_MS));
        // Example: start 2000 and pos 2150 give local 150; the first end above it is 180, so frame
        // index 3 is shown.
        float local = pos - start;
        if (local < 0 || local >= BLINK_LENGTH_MS) {
            return open;
        }
        for (int i = 0; i < BLINK_FRAMES; i++) {
            if (local < BLINK_FRAME_END_MS[i]) {
                return frames[i];
            }
        }
        // Reached only if the frame end times stop covering the whole blink length.
        return open;
    }

    private static void drawElement(PoseStack.Pose pose, VertexConsumer consumer, Element e, TextureAtlasSprite sprite, int light, int overlay) {
        // Full opacity for the head texture and the blink layer.
        drawElement(pose, consumer, e, sprite, light, overlay, 255);
    }

    private static void drawElement(PoseStack.Pose pose, VertexConsumer consumer, Element e, TextureAtlasSprite sprite, int light, int overlay, int alpha) {
        // Each face with UVs emits four vertices in CORNERS order, each corner picking the to or
        // from bound per axis.
        for (Direction face : Direction.values()) {
            float[] uv = e.uv[face.ordinal()];
            if (uv == null) {
                continue;
            }
            int[][] corners = CORNERS[face.ordinal()];
            for (int v = 0; v < 4; v++) {
                float x = (corners[v][0] == 1 ? e.to[0] : e.from[0]) / 16f;
                float y = (corners[v][1] == 1 ? e.to[1] : e.from[1]) / 16f;
                float z = (corners[v][2] == 1 ? e.to[2] : e.from[2]) / 16f;
                // corner UVs: (u0,v0), (u0,v1), (u1,v1), (u1,v0)
                float u = v < 2 ? uv[0] : uv[2];
                // Corners 0 and 3 take v0, corners 1 and 2 take v1, matching the corner UV order
                // above.
                float vt = v == 0 || v == 3 ? uv[1] : uv[3];
                float fu, fv;
                if (sprite != null) {
                    // Example: u 8 on a sprite from U 0.25 to 0.5 gives 0.25 + 0.25 * 0.5 = 0.375.
                    fu = sprite.getU0() + (sprite.getU1() - sprite.getU0()) * (u / 16f);
                    fv = sprite.getV0() + (sprite.getV1() - sprite.getV0()) * (vt / 16f);
                } else {
                    // With no sprite the UVs address a whole standalone texture, 16 model units
                    // spanning 0 to 1.
                    fu = u / 16f;
                    fv = vt / 16f;
                }
                // The normal is the face's unit step, passed through the pose so lighting follows
                // any sway rotation.
                consumer.addVertex(pose, x, y, z).setColor(255, 255, 255, alpha).setUv(fu, fv)
                    .setOverlay(overlay).setLight(light)
                    .setNormal(pose, face.getStepX(), face.getStepY(), face.getStepZ());
            }
        }
    }
}
