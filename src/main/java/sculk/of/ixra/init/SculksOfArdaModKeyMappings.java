/*
 * Defines one client key mapping, bound to V by default, and registers it during the mod-bus key
 * registration event. After each client tick, the nested listener sends a WardenFeelingsKeyMessage
 * to the server for each press recorded since the previous tick.
 */
package sculk.of.ixra.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import sculk.of.ixra.network.WardenFeelingsKeyMessage;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SculksOfArdaModKeyMappings {
	public static final KeyMapping WARDEN_FEELINGS = new KeyMapping("key.sculks_of_arda.warden_feelings", InputConstants.KEY_V, "key.categories.sculks_of_arda");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(WARDEN_FEELINGS);
	}

	@EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// Looping on consumeClick drains every queued press, so two presses inside one tick
			// send two messages instead of one.
			while (WARDEN_FEELINGS.consumeClick())
				PacketDistributor.sendToServer(new WardenFeelingsKeyMessage());
		}
	}
}
