/*
 * Carries a golem slam effect across the network and hands it to SculkGolemSlamClient.onSlam: a
 * position, a shake length in ticks, a strong flag and a scale. The codec packs the six fields in
 * a fixed order. Registration runs during common setup. The handler acts only on clientbound
 * arrivals and defers the client call to the main game thread.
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
import sculk.of.ixra.client.SculkGolemSlamClient;

/**
 * The mod-bus subscription is what gets the static registerMessage called during common setup.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record SculkGolemSlamMessage(double x, double y, double z, int shakeTicks, boolean strong, float scale)
    implements CustomPacketPayload {
    /**
     * The channel id sits under the mod's namespace, and both sides must agree on it so an
     * incoming payload is matched to this codec.
     */
    public static final Type<SculkGolemSlamMessage> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath(SculksOfArdaMod.MODID, "sculk_golem_slam")
    );
    /**
     * The writer and reader must keep the same field order and types, because swapping two writes
     * misaligns every later read. For example, three doubles (24 bytes), an int (4), a boolean (1)
     * and a float (4) make 33 bytes per message.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SculkGolemSlamMessage> STREAM_CODEC = StreamCodec.of(
        (buffer, message) -> {
            buffer.writeDouble(message.x);
            buffer.writeDouble(message.y);
            buffer.writeDouble(message.z);
            buffer.writeInt(message.shakeTicks);
            buffer.writeBoolean(message.strong);
            buffer.writeFloat(message.scale);
        },
        buffer -> new SculkGolemSlamMessage(
            buffer.readDouble(),
            buffer.readDouble(),
            buffer.readDouble(),
            buffer.readInt(),
            buffer.readBoolean(),
            buffer.readFloat()
        )
    );

    /**
     * This form is for callers that have no scale, and it fixes the scale at 1.0.
     */
    public SculkGolemSlamMessage(double x, double y, double z, int shakeTicks, boolean strong) {
        this(x, y, z, shakeTicks, strong, 1.0F);
    }

    @Override
    public Type<SculkGolemSlamMessage> type() {
        return TYPE;
    }

    public static void handleData(SculkGolemSlamMessage message, final IPayloadContext context) {
        // Payloads that arrive serverbound are ignored, so the slam effect only runs from
        // clientbound traffic.
        if (context.flow() == PacketFlow.CLIENTBOUND) {
            // enqueueWork runs onSlam on the main game thread rather than the network thread. If
            // that call throws, the returned future completes exceptionally.
            context.enqueueWork(() -> SculkGolemSlamClient.onSlam(
                message.x,
                message.y,
                message.z,
                message.shakeTicks,
                message.strong,
                message.scale
            )).exceptionally(e -> {
                // A failure in the client effect closes the connection and shows the exception
                // text as the reason.
                context.connection().disconnect(Component.literal(e.getMessage()));
                return null;
            });
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // The registered handler receives an untyped payload, hence the cast. It holds because the
        // handler is paired with this TYPE.
        SculksOfArdaMod.addNetworkMessage(
            TYPE,
            STREAM_CODEC,
            (message, context) -> handleData((SculkGolemSlamMessage) message, context)
        );
    }
}
