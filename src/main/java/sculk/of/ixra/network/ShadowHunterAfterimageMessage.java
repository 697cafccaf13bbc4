/*
 * Carries a shadow hunter afterimage trail to the client, then passes it to
 * ShadowHunterAfterimageClient.spawnTrail. The payload holds a start point, an end point, two
 * rotation floats, a texture string, a count and a surface value. The codec writes the eleven
 * fields in declaration order and reads them back in the same order. Registration happens in
 * common setup, and only clientbound payloads are acted on, on the main thread.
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
import sculk.of.ixra.client.ShadowHunterAfterimageClient;

/**
 * The mod-bus subscription lets registerMessage receive the common setup event.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ShadowHunterAfterimageMessage(
    double fromX,
    double fromY,
    double fromZ,
    double toX,
    double toY,
    double toZ,
    float yRot,
    float xRot,
    String texture,
    int count,
    int surface
) implements CustomPacketPayload {
    /**
     * Both sides must register this same id, or the payload cannot be matched to its codec.
     */
    public static final Type<ShadowHunterAfterimageMessage> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath(SculksOfArdaMod.MODID, "shadowhunter_afterimage")
    );
    /**
     * The fixed part is six doubles (48 bytes), two floats (8) and two ints (8), 64 bytes in all.
     * The string is added to that as a VarInt length followed by its UTF-8 bytes. The reads must
     * mirror this write order exactly.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ShadowHunterAfterimageMessage> STREAM_CODEC = StreamCodec.of(
        (buffer, message) -> {
            buffer.writeDouble(message.fromX);
            buffer.writeDouble(message.fromY);
            buffer.writeDouble(message.fromZ);
            buffer.writeDouble(message.toX);
            buffer.writeDouble(message.toY);
            buffer.writeDouble(message.toZ);
            buffer.writeFloat(message.yRot);
            buffer.writeFloat(message.xRot);
            // readUtf without an argument applies the buffer's default maximum length, so a longer
            // texture string fails to decode on the receiving side.
            buffer.writeUtf(message.texture);
            buffer.writeInt(message.count);
            buffer.writeInt(message.surface);
        },
        buffer -> new ShadowHunterAfterimageMessage(
            buffer.readDouble(),
            buffer.readDouble(),
            buffer.readDouble(),
            buffer.readDouble(),
            buffer.readDouble(),
            buffer.readDouble(),
            buffer.readFloat(),
            buffer.readFloat(),
            buffer.readUtf(),
            buffer.readInt(),
            buffer.readInt()
        )
    );

    @Override
    public Type<ShadowHunterAfterimageMessage> type() {
        return TYPE;
    }

    public static void handleData(ShadowHunterAfterimageMessage message, final IPayloadContext context) {
        // Anything not clientbound is dropped without effect.
        if (context.flow() == PacketFlow.CLIENTBOUND) {
            // The trail is spawned on the main game thread through enqueueWork, with every field
            // passed through unchanged.
            context.enqueueWork(() -> ShadowHunterAfterimageClient.spawnTrail(
                message.fromX,
                message.fromY,
                message.fromZ,
                message.toX,
                message.toY,
                message.toZ,
                message.yRot,
                message.xRot,
                message.texture,
                message.count,
                message.surface
            )).exceptionally(e -> {
                // If spawning the trail throws, the connection is closed with the exception's
                // message as the reason.
                context.connection().disconnect(Component.literal(e.getMessage()));
                return null;
            });
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // The cast is sound only because this handler is registered under this class's own TYPE.
        SculksOfArdaMod.addNetworkMessage(
            TYPE,
            STREAM_CODEC,
            (message, context) -> handleData((ShadowHunterAfterimageMessage) message, context)
        );
    }
}
