/*
 * Removes every item whose registry path ends in _skull or _head from the death drops of entities
 * tagged sculk_golem_minion in their persistent data, as a static NeoForge event-bus handler.
 */
package sculk.of.ixra;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber
public class SculkGolemMinionEvents {

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!event.getEntity().getPersistentData().getBoolean("sculk_golem_minion")) return;
        event.getDrops().removeIf(drop -> isHead(drop.getItem()));
    }

    private static boolean isHead(ItemStack stack) {
        String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        // Matching is by path suffix alone, in any namespace, so a path like player_head is
        // dropped.
        return path.endsWith("_skull") || path.endsWith("_head");
    }
}
