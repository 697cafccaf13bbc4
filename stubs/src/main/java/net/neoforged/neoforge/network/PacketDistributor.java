// Stand-in for NeoForge's PacketDistributor: only what Sculks of Arda calls.
// Client and server share the process: a payload is written through its StreamCodec into a netty buffer,
// read back, and handed to the handler registered for its type.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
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
            try {
                task.run();
                return CompletableFuture.completedFuture(null);
            } catch (Throwable t) {
                return CompletableFuture.failedFuture(t);
            }
        }
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(new Context(PacketFlow.CLIENTBOUND, Minecraft.getInstance().player), payload, payloads);
    }

    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius,
            CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer p : level.players())
            if (p != excluded && p.distanceToSqr(x, y, z) < radius * radius)
                sendToPlayer(p, payload, payloads);
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player local = Minecraft.getInstance().player;
        ServerPlayer sender = null;
        for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().getAllLevels())
            for (ServerPlayer p : level.players())
                if (p.getUUID().equals(local.getUUID()))
                    sender = p;
        if (sender == null)
            throw new IllegalStateException("No server player for the client's player " + local.getUUID());
        deliver(new Context(PacketFlow.SERVERBOUND, sender), payload, payloads);
    }

    private static void deliver(Context context, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(context, payload);
        for (CustomPacketPayload p : payloads)
            deliver(context, p);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Context context, T payload) {
        PayloadRegistrar.Payload<T> registered = (PayloadRegistrar.Payload<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
        if (registered == null || !registered.flows().contains(context.flow()))
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered for " + context.flow());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = registered.codec();
        codec.encode(buf, payload);
        IPayloadHandler<T> handler = registered.handler();
        handler.handle(codec.decode(buf), context);
    }
}
