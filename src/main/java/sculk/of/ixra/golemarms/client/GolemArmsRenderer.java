package sculk.of.ixra.golemarms.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Quaternionf;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoObjectRenderer;

public class GolemArmsRenderer extends GeoObjectRenderer<GolemArmsAnimatable> {

    private static final float OLD_SCALE = 0.52173913f;

    /** Uniform scale applied to the arm model. */
    public static final float SCALE = 0.9f;

    /** Pivot offsets in pixels (1/16 block). */
    public static final float PIVOT_DX_PX = -1.25f;
    public static final float PIVOT_DY_PX = -0.42500007f;

    private static final ResourceLocation GLOW = ResourceLocation.parse("sculks_of_arda:textures/entities/sculkbossstextureparlama.png");
    private static final ResourceLocation[] FLAME = {
            ResourceLocation.parse("sculks_of_arda:textures/entities/sculk_golem_mavi_ates_0.png"),
            ResourceLocation.parse("sculks_of_arda:textures/entities/sculk_golem_mavi_ates_1.png"),
            ResourceLocation.parse("sculks_of_arda:textures/entities/sculk_golem_mavi_ates_2.png"),
            ResourceLocation.parse("sculks_of_arda:textures/entities/sculk_golem_mavi_ates_3.png")
    };

    /** One flame frame every 2 ticks. */
    private static final float FLAME_FRAME_TICKS = 2f;

    /** Alpha band for the flame overlay. */
    private static final float ALPHA_MIN = 0.5f;
    private static final float ALPHA_MAX = 0.7f;

    // Arm pivot in model pixels
    private static final float PIVOT_Y = 23f;
    private static final float PIVOT_Z = -1.5f;
    private static final float PIVOT_X = 7f;

    /** Slam drop in pixels: the ground gap beyond REACH_DOWN_PX, capped at MAX_DROP_PX. */
    private static final float REACH_DOWN_PX = 30.1875f;
    private static final float MAX_DROP_PX = 10.349999f;

    /** Ground distance in item-local pixels when standing / crouching. */
    public static final float GROUND_STANDING_PX = 24f;
    public static final float GROUND_CROUCHING_PX = 22f;

    /**
     * There is one shared instance, and sidePrefix and flamePass are per-call state that renderArm
     * sets.
     */
    private static GolemArmsRenderer instance;
    private String sidePrefix = "solkol";
    private boolean flamePass = false;

    public GolemArmsRenderer() {
        super(new GolemArmsModel());
    }

    public static GolemArmsRenderer get() {
        if (instance == null) instance = new GolemArmsRenderer();
        return instance;
    }

    // Skip the default pre-render transforms; renderArm positions the model itself.
    @Override
    public void preRender(PoseStack poseStack, GolemArmsAnimatable animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int color) {
    }

    @Override
    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        String name = bone.getName();
        // Each pass draws one arm's bones only. Base and glow passes skip bones whose names
        // contain "_ates", and the flame pass draws only those bones.
        if (!name.startsWith(sidePrefix) || name.contains("_ates") != flamePass) return;
        super.renderCubesOfBone(poseStack, bone, buffer, packedLight, packedOverlay, colour);
    }

    private void poseBones(List<GeoBone> bones, boolean animate, float time) {
        for (GeoBone bone : bones) {
            if (animate) GolemArmsAnimation.apply(bone, time);
            else GolemArmsAnimation.reset(bone);
            poseBones(bone.getChildBones(), animate, time);
        }
    }

    /**
     * @param animTime    animation time in seconds; 0 means idle
     * @param groundPx    distance to the ground in item-local pixels
     * @param partialTick partial tick
     * @param ageTicks    world/entity tick count - drives the flame flipbook and flicker
     */
    public void renderArm(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                          boolean left, float animTime, float groundPx, float partialTick, float ageTicks) {
        BakedGeoModel model = getGeoModel().getBakedModel(GolemArmsModel.MODEL);
        boolean animate = animTime > 0f;
        // The baked model is shared, so bones are posed on every call, and idle resets them so a
        // previous slam pose does not linger.
        poseBones(model.topLevelBones(), animate, animTime);

        // Pick which arm's bones render
        sidePrefix = left ? "solkol" : "sagkol2";

        poseStack.pushPose();
        if (animate) {
            // Drop toward the ground while slamming
            float drop = Mth.clamp(groundPx - REACH_DOWN_PX, 0f, MAX_DROP_PX) * GolemArmsAnimation.slamWeight(animTime);
            poseStack.translate(0f, drop / 16f, 0f);
            // Tilt the arms forward for the slam
            poseStack.mulPose(new Quaternionf().rotationX(GolemArmsAnimation.slamPitch(animTime)));
        }
        // Negating X and Y together is a 180° turn about Z, not a mirror, so face winding stays
        // unchanged.
        poseStack.scale(-SCALE, -SCALE, SCALE);
        // Offset to the arm's pivot; the x side follows the hand
        poseStack.translate((left ? PIVOT_X : -PIVOT_X) / 16f, -PIVOT_Y / 16f, -PIVOT_Z / 16f);

        RenderType base = RenderType.entityTranslucent(GolemArmsModel.TEXTURE);
        flamePass = false;
        reRender(model, poseStack, bufferSource, GolemArmsAnimatable.INSTANCE, base, bufferSource.getBuffer(base), partialTick, packedLight, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);

        RenderType glow = RenderType.eyes(GLOW);
        // 0xF000F0 packs full block and sky light.
        reRender(model, poseStack, bufferSource, GolemArmsAnimatable.INSTANCE, glow, bufferSource.getBuffer(glow), partialTick, 0xF000F0, OverlayTexture.NO_OVERLAY, 0xFFFFFFFF);

        // Flame pass: only shown while the animation opens the flame envelope
        float envelope = animate ? GolemArmsAnimation.flameEnvelope(animTime) : 0f;
        if (envelope > 0.01f) {
            // Two sines for an irregular flicker
            float flicker = 0.5f + 0.5f * (0.7f * Mth.sin(ageTicks * 0.9f) + 0.3f * Mth.sin(ageTicks * 2.3f + 1.7f));
            float alpha = envelope * Mth.lerp(flicker, ALPHA_MIN, ALPHA_MAX);
            // Alpha goes in the top byte over white RGB. Envelope 1 and flicker 0.5 give 0.6, then
            // 153, then 0x99FFFFFF.
            int colour = (Math.round(alpha * 255f) << 24) | 0xFFFFFF;
            // Emissive so the flame ignores world light
            RenderType flame = RenderType.entityTranslucentEmissive(FLAME[(int) (ageTicks / FLAME_FRAME_TICKS) & 3]);
            flamePass = true;
            // Resetting in finally keeps a failed flame pass from leaving later base passes
            // drawing only flame bones.
            try {
                reRender(model, poseStack, bufferSource, GolemArmsAnimatable.INSTANCE, flame, bufferSource.getBuffer(flame), partialTick, 0xF000F0, OverlayTexture.NO_OVERLAY, colour);
            } finally {
                flamePass = false;
            }
        }
        poseStack.popPose();
    }
}
