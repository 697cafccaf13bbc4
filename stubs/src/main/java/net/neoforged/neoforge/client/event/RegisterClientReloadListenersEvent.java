// Stand-in for NeoForge's RegisterClientReloadListenersEvent: registers with the client's resource manager.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientReloadListenersEvent extends Event implements IModBusEvent {
    public void registerReloadListener(PreparableReloadListener listener) {
        Minecraft.getInstance().getResourceManager().registerReloadListener(listener);
    }
}
