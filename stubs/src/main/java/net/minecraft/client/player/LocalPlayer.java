// Stand-in for Minecraft's LocalPlayer: the client's own player; its game mode is held in two flags.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    public boolean spectator;
    public boolean creative;

    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    @Override
    public boolean isSpectator() {
        return spectator;
    }

    @Override
    public boolean isCreative() {
        return creative;
    }
}
