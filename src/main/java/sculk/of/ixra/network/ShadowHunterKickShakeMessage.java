/*
 * Tells the client to start a shadow hunter screen shake lasting a given number of ticks. A single
 * int is the whole wire format. Registration runs during common setup. Only clientbound payloads
 * trigger ShadowHunterScreenShakeClient.startShake, which is deferred to the main thread.
 */
package sculk.of.ixra.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import sculk.of.ixra.SculksOfArdaMod;
import sculk.of.ixra.client.ShadowHunterScreenShakeClient;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ShadowHunterKickShakeMessage(int durationTicks) implements CustomPacketPayload {
    public static final Type<ShadowHunterKickShakeMessage> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath(SculksOfArdaMod.MODID, "shadowhunter_kick_shake")
    );
    /**
     * The duration goes as a fixed four-byte int rather than a VarInt, so the payload body is
     * always exactly four bytes. The value is passed through unchecked, including zero or negative
     * values.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ShadowHunterKickShakeMessage> STREAM_CODEC = StreamCodec.of(
        (buffer, message) -> buffer.writeInt(message.durationTicks),
        buffer -> new ShadowHunterKickShakeMessage(buffer.readInt())
    );

    @Override
    public Type<ShadowHunterKickShakeMessage> type() {
        return TYPE;
    }

    public static void handleData(ShadowHunterKickShakeMessage message, final IPayloadContext context) {
        // Serverbound copies of this payload are ignored.
        if (context.flow() == PacketFlow.CLIENTBOUND) {
            // The shake starts on the main game thread, and an exception there fails the returned
            // future.
            context.enqueueWork(() -> ShadowHunterScreenShakeClient.startShake(message.durationTicks))
                .exceptionally(e -> {
                    // A failure closes the connection, using the exception text as the disconnect
                    // reason.
                    context.connection().disconnect(Component.literal(e.getMessage()));
                    return null;
                });
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // The cast holds because the handler is bound to this class's TYPE and STREAM_CODEC.
        SculksOfArdaMod.addNetworkMessage(
            TYPE,
            STREAM_CODEC,
            (message, context) -> handleData((ShadowHunterKickShakeMessage) message, context)
        );
    }
}
