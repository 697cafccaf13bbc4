/*
 * An empty packet that only travels to the server, where it runs the warden feelings procedure for
 * the sending player on the main thread. It registers itself during common setup through the mod
 * event bus.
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
import sculk.of.ixra.procedures.WardenFeelingsOnKeyPressedProcedure;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record WardenFeelingsKeyMessage() implements CustomPacketPayload {
    /**
     * The id joins the mod id with warden_feelings; both sides must register the same id to match
     * the packet.
     */
    public static final Type<WardenFeelingsKeyMessage> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath(SculksOfArdaMod.MODID, "warden_feelings")
    );
    /**
     * Nothing is written and a fresh instance is read, so the packet carries only its type.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WardenFeelingsKeyMessage> STREAM_CODEC = StreamCodec.of(
        (buffer, message) -> {
        },
        buffer -> new WardenFeelingsKeyMessage()
    );

    @Override
    public Type<WardenFeelingsKeyMessage> type() {
        return TYPE;
    }

    public static void handleData(WardenFeelingsKeyMessage message, final IPayloadContext context) {
        // Packets arriving in any other direction are ignored.
        if (context.flow() == PacketFlow.SERVERBOUND) {
            // enqueueWork moves the call off the network thread onto the server thread, where the
            // player and the world can be touched.
            context.enqueueWork(() -> WardenFeelingsOnKeyPressedProcedure.execute(context.player()))
                .exceptionally(e -> {
                    // An exception from the procedure drops the sender's connection, using the
                    // exception message as the reason.
                    context.connection().disconnect(Component.literal(e.getMessage()));
                    return null;
                });
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Registered as server-bound only, matching the direction check in handleData.
        SculksOfArdaMod.addNetworkMessage(
            TYPE,
            STREAM_CODEC,
            (message, context) -> handleData((WardenFeelingsKeyMessage) message, context),
            PacketFlow.SERVERBOUND
        );
    }
}
