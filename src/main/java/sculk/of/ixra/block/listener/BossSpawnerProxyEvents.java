/*
 * Routes a player's right-click on an Interaction entity carrying the spawner proxy tag to the
 * boss spawner block entity at that entity's block position. Both sides cancel the normal
 * interaction and report success, but only the server starts the awakening.
 */
package sculk.of.ixra.block.listener;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Interaction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import sculk.of.ixra.block.entity.AbstractBossSpawnerBlockEntity;

@EventBusSubscriber
public class BossSpawnerProxyEvents {

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Interaction proxy) || !proxy.getTags().contains(AbstractBossSpawnerBlockEntity.PROXY_TAG)) {
            return;
        }

        // Set before the client-side return, so the client also treats the click as handled.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        if (event.getLevel().isClientSide()) {
            return;
        }

        // The proxy must stand inside the spawner's block; if no spawner is found there, the click
        // is consumed and nothing happens.
        BlockEntity be = event.getLevel().getBlockEntity(proxy.blockPosition());
        if (be instanceof AbstractBossSpawnerBlockEntity spawner) {
            spawner.startAwakening();
        }
    }
}
