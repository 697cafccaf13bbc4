// Stand-in for NeoForge's PacketDistributor: only what Sculks of Arda calls. Client and server share the process:
// a payload is written through its StreamCodec into a netty buffer, read back and handed to its registered handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
    private static final Connection CONNECTION = new Connection();

    private record Context(PacketFlow flow, Player player) implements IPayloadContext {
        @Override
        public Connection connection() {
            return CONNECTION;
        }

        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // The task runs at once on the calling thread, whereas NeoForge queues it for the
            // receiving side's main thread.
            return CompletableFuture.runAsync(task, Runnable::run);
        }
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // The player argument is ignored, so every payload reaches the local client player,
        // whereas NeoForge sends only to that player's connection.
        deliver(new Context(PacketFlow.CLIENTBOUND, Minecraft.getInstance().player), payload);
    }

    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload) {
        for (ServerPlayer p : level.players())
            if (p != excluded && p.distanceToSqr(x, y, z) < radius * radius)
                sendToPlayer(p, payload);
    }

    // The sender is the server player sharing the client player's UUID.
    public static void sendToServer(CustomPacketPayload payload) {
        Player local = Minecraft.getInstance().player;
        ServerPlayer sender = null;
        for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().getAllLevels())
            for (ServerPlayer p : level.players())
                if (p.getUUID().equals(local.getUUID()))
                    sender = p;
        if (sender == null)
            throw new IllegalStateException("No server player for the client's player " + local.getUUID());
        deliver(new Context(PacketFlow.SERVERBOUND, sender), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Context context, T payload) {
        PayloadRegistrar.Payload<T> registered = (PayloadRegistrar.Payload<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
        if (registered == null || !registered.flows().contains(context.flow()))
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered for " + context.flow());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registered.codec().encode(buf, payload);
        // The handler runs inside the send call itself, whereas NeoForge handles a payload only
        // when the other side receives it.
        registered.handler().handle(registered.codec().decode(buf), context);
    }
}
