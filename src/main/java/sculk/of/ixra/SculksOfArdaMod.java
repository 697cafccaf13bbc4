/*
 * Bootstraps the mod. The constructor hooks a per-server-tick handler and a payload-registration
 * handler, then attaches each block, item, entity, tab, effect, menu and other registry to the mod
 * event bus. Network messages collect in a static map through addNetworkMessage and go to
 * NeoForge's payload registrar when the registration event fires, so they must be added before
 * that event. queueServerWork puts delayed tasks in a shared queue that tick counts down once per
 * server tick, running and then removing each task whose counter reaches zero.
 */
package sculk.of.ixra;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import sculk.of.ixra.barrel.SculksOfArdaBarrels;
import sculk.of.ixra.bookshelf.SculksOfArdaBookshelves;
import sculk.of.ixra.bossheads.BossHeadRegistry;
import sculk.of.ixra.chest.SculksOfArdaChests;
import sculk.of.ixra.golemarms.GolemArmsRegistry;
import sculk.of.ixra.init.SculksOfArdaModBlockEntities;
import sculk.of.ixra.init.SculksOfArdaModBlocks;
import sculk.of.ixra.init.SculksOfArdaModEntities;
import sculk.of.ixra.init.SculksOfArdaModItems;
import sculk.of.ixra.init.SculksOfArdaModMenus;
import sculk.of.ixra.init.SculksOfArdaModMobEffects;
import sculk.of.ixra.init.SculksOfArdaModTabs;
import sculk.of.ixra.ladder.SculksOfArdaLadders;
import sculk.of.ixra.sign.SculksOfArdaSigns;

@Mod("sculks_of_arda")
public class SculksOfArdaMod {
	public static final Logger LOGGER = LogManager.getLogger(SculksOfArdaMod.class);
	public static final String MODID = "sculks_of_arda";

	public SculksOfArdaMod(IEventBus modEventBus) {
		// The tick handler goes on the global NeoForge bus, while payload registration and the
		// deferred registers below go on the mod bus passed in by the loader.
		NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, SculksOfArdaMod::tick);
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, SculksOfArdaMod::registerNetworking);
		SculksOfArdaModBlocks.REGISTRY.register(modEventBus);
		SculksOfArdaModBlockEntities.REGISTRY.register(modEventBus);
		SculksOfArdaModItems.REGISTRY.register(modEventBus);
		SculksOfArdaModEntities.REGISTRY.register(modEventBus);
		SculksOfArdaModTabs.REGISTRY.register(modEventBus);
		SculksOfArdaModMobEffects.REGISTRY.register(modEventBus);
		SculksOfArdaModMenus.REGISTRY.register(modEventBus);
		SculksOfArdaBarrels.register(modEventBus);
		SculksOfArdaBookshelves.register(modEventBus);
		SculksOfArdaChests.register(modEventBus);
		SculksOfArdaLadders.register(modEventBus);
		SculksOfArdaSigns.register(modEventBus);
		BossHeadRegistry.register(modEventBus);
		GolemArmsRegistry.register(modEventBus);
	}

	/**
	 * Bundles a payload's codec, its handler and the direction it travels, stored in MESSAGES
	 * under the payload type.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler, PacketFlow flow) {
	}

	/**
	 * Adding the same payload type twice keeps only the last entry; as a HashMap its iteration
	 * order during registration is unspecified.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	/**
	 * Shortcut that defaults the direction to server-to-client.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		addNetworkMessage(id, reader, handler, PacketFlow.CLIENTBOUND);
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler, PacketFlow flow) {
		MESSAGES.put(id, new NetworkMessage<>(reader, handler, flow));
	}

	/**
	 * The map holds wildcard NetworkMessage<?> values whose T cannot be tied back to the key's
	 * type, so raw casts are used; addNetworkMessage keeps id, codec and handler on the same T.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach((id, message) -> {
			// Only SERVERBOUND goes to playToServer; CLIENTBOUND, the default, falls through to
			// playToClient.
			if (message.flow() == PacketFlow.SERVERBOUND)
				registrar.playToServer((CustomPacketPayload.Type) id, (StreamCodec) message.reader(), (IPayloadHandler) message.handler());
			else
				registrar.playToClient((CustomPacketPayload.Type) id, (StreamCodec) message.reader(), (IPayloadHandler) message.handler());
		});
	}

	/**
	 * Each entry pairs a task with its remaining tick count, which tick decrements in place.
	 */
	private static final ConcurrentLinkedQueue<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Example: tick 20 runs the action on the 20th server tick after queueing; 0 or a negative
	 * value runs it on the next tick.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	private static void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			// The counter is changed inside the entry itself, so nothing has to be re-queued.
			work.setValue(work.getValue() - 1);
			if (work.getValue() <= 0)
				actions.add(work);
		});
		// Due tasks run before removal; work an action queues meanwhile is not in actions, so
		// removeAll leaves it in place.
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
