package sculk.of.ixra.golemarms.client;

import net.minecraft.util.Mth;

import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Hand-written keyframes of the golem arms slam, t in seconds from 0 to 3:
 * the arms rise while charging (0 to 2.7) and drop at the slam (2.7 to 3).
 */
public final class GolemArmsAnimation {
    private static final float RISE_END = 2.7f;
    private static final float END = 3f;
    private static final float RAISE_PITCH = -1.4f;

    private GolemArmsAnimation() {
    }

    public static void apply(GeoBone bone, float t) {
        if (!bone.getName().startsWith("solkol") && !bone.getName().startsWith("sagkol2")) return;
        bone.setRotX(raise(t) * RAISE_PITCH);
    }

    public static void reset(GeoBone bone) {
        bone.setRotX(0f);
    }

    /** How far the arms are raised, 0 to 1. */
    private static float raise(float t) {
        if (t <= RISE_END) return Mth.clamp(t / RISE_END, 0f, 1f);
        return 1f - slamWeight(t);
    }

    /** Weight of the downward drop, 0 before the slam and 1 when it lands. */
    public static float slamWeight(float t) {
        return Mth.clamp((t - RISE_END) / (END - RISE_END), 0f, 1f);
    }

    /** Forward tilt in radians: leans back with the raised arms, forward as they drop. */
    public static float slamPitch(float t) {
        return 0.35f * slamWeight(t) - 0.15f * Mth.clamp(t / RISE_END, 0f, 1f) * (1f - slamWeight(t));
    }

    /** Flame overlay alpha: fades in over the last second of the charge, out after the slam. */
    public static float flameEnvelope(float t) {
        if (t <= 0f) return 0f;
        return Mth.clamp(t - (RISE_END - 1f), 0f, 1f) * Mth.clamp((END - t) / 0.15f + 0.5f, 0f, 1f);
    }
}
