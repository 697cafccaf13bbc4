package sculk.of.ixra.bossheads.client;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLivingEvent;

import sculk.of.ixra.bossheads.BossHeadItem;

/**
 * Hides a player's own head/hat cube while they wear a boss head, otherwise the
 * player model's head renders inside the skull.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class BossHeadHidePlayerHead {

    @SubscribeEvent
    public static void onRenderLivingPre(RenderLivingEvent.Pre<?, ?> event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!(player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof BossHeadItem)) return;

        // the renderer's model isn't always a PlayerModel
        if (event.getRenderer().getModel() instanceof PlayerModel<?> model) {
            model.head.visible = false;
            model.hat.visible = false;
        }
    }
}
