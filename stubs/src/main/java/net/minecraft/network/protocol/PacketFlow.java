// Stand-in for Minecraft's PacketFlow: only what Sculks of Arda calls.
package net.minecraft.network.protocol;

public enum PacketFlow {
    SERVERBOUND, CLIENTBOUND
}
