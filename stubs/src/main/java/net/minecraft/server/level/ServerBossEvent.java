// Stand-in for Minecraft's ServerBossEvent: only what Sculks of Arda calls.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    // The client (one process with the server) gets the bar while any player is shown it.
    public void addPlayer(ServerPlayer player) {
        players.add(player);
        sync();
    }

    public void removePlayer(ServerPlayer player) {
        players.remove(player);
        sync();
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        sync();
    }

    @Override
    public void setColor(BossBarColor color) {
        super.setColor(color);
        sync();
    }

    private void sync() {
        Minecraft.getInstance().gui.getBossOverlay().update(this, !players.isEmpty());
    }
}
