// Stand-in for Minecraft's Connection: only what Sculks of Arda calls.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
    private Component disconnectedReason;

    public void disconnect(Component reason) {
        disconnectedReason = reason;
    }

    public Component getDisconnectedReason() {
        return disconnectedReason;
    }
}
