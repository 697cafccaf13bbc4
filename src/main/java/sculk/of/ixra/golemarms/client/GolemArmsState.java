package sculk.of.ixra.golemarms.client;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;

import sculk.of.ixra.golemarms.SculkGolemArmsItem;

/** Client-side golem arms animation state per player. */
public final class GolemArmsState {
    private static final Map<Player, GolemArmsState> STATES = new WeakHashMap<>();

    private static final float CANCEL_SPEED = 0.15f;   // time removed per tick when a charge is released early
    private static final float FINISH_SPEED = 0.05f;   // time added per tick while finishing past FINISH_FROM
    private static final float FINISH_FROM = 2.7f;

    private float animTime;
    private float prevAnimTime;
    private boolean nextLeft;

    private GolemArmsState() {
    }

    /** Whether the player holds the golem arms in the main hand. */
    public static boolean holding(Player player) {
        return player.getMainHandItem().getItem() instanceof SculkGolemArmsItem;
    }

    public static GolemArmsState get(Player player) {
        return STATES.computeIfAbsent(player, p -> new GolemArmsState());
    }

    /** Drops the state once the player stops holding the item. */
    public static void tick(Player player) {
        if (!holding(player)) {
            STATES.remove(player);
            return;
        }
        get(player).update(player);
    }

    private void update(Player player) {
        prevAnimTime = animTime;

        boolean charging = player.isUsingItem()
                && player.getUsedItemHand() == InteractionHand.MAIN_HAND
                && player.getUseItem().getItem() instanceof SculkGolemArmsItem;
        if (charging) {
            // Charge time in seconds, capped at 3
            animTime = Math.min(player.getTicksUsingItem() / 20f, 3f);
        } else if (animTime > 0f) {
            if (animTime >= FINISH_FROM) {
                // Past FINISH_FROM the animation plays out to the end instead of rewinding
                animTime += FINISH_SPEED;
                if (animTime >= 3f) animTime = 0f;
            } else {
                animTime = Math.max(0f, animTime - CANCEL_SPEED);
            }
        }

        if (player.swinging && player.swingTime == 0) {
            HumanoidArm wanted = nextLeft ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
            player.swingingArm = wanted == player.getMainArm() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            nextLeft = !nextLeft;
        }
    }

    public float time(float partialTick) {
        if (animTime <= 0f) return 0f;
        return Mth.lerp(partialTick, prevAnimTime, animTime);
    }

    /** Shake strength from 0 to 1 for the current animation time. */
    public float shake(float partialTick) {
        float t = time(partialTick);
        float rise = Mth.clamp((t - 1f) / 0.5f, 0f, 1f);
        float fall = Mth.clamp((3f - t) / 0.3f, 0f, 1f);
        return rise * Math.min(fall, 1f)
                * (t < 2.78f ? 1f : 0f);
    }
}
