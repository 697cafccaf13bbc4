/*
 * Client-side handlers. Each client tick advances GolemArmsState for every player in the loaded
 * level. Each main-hand render draws a left and a right arm through GolemArmsRenderer when the
 * local player holds the arms, then cancels the vanilla hand.
 */
package sculk.of.ixra.golemarms.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;

/** Ticks GolemArmsState for the players in view and draws the first-person golem arms. */
@EventBusSubscriber(value = Dist.CLIENT)
public class GolemArmsClientEvents {
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Before a world is loaded there is no level and so no players to tick.
        if (mc.level == null) return;
        for (Player player : mc.level.players()) GolemArmsState.tick(player);
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Player player = Minecraft.getInstance().player;
        // Only the main-hand event draws, so both arms are drawn once per frame and not once per
        // hand.
        if (player == null || event.getHand() != InteractionHand.MAIN_HAND || !GolemArmsState.holding(player)) return;
        float partialTick = event.getPartialTick();
        // Crouching switches to a different ground offset for the arms.
        float ground = player.isCrouching() ? GolemArmsRenderer.GROUND_CROUCHING_PX : GolemArmsRenderer.GROUND_STANDING_PX;
        float time = GolemArmsState.get(player).time(partialTick);
        for (boolean left : new boolean[]{true, false})
            GolemArmsRenderer.get().renderArm(event.getPoseStack(), event.getMultiBufferSource(), event.getPackedLight(),
                    left, time, ground, partialTick, player.tickCount + partialTick);
        // Cancelling the event stops the vanilla main-hand item from being drawn as well.
        event.setCanceled(true);
    }
}
