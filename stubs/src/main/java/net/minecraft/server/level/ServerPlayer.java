// Stand-in for Minecraft's ServerPlayer: only what Sculks of Arda calls (no connection: payloads go through PacketDistributor).
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.DimensionTransition;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private GameType gameType = GameType.SURVIVAL;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /**
     * Sets only instabuild, whereas the game also updates flying, invulnerability and building
     * abilities and notifies the client.
     */
    public boolean setGameMode(GameType gameType) {
        if (this.gameType == gameType) return false;
        this.gameType = gameType;
        getAbilities().instabuild = gameType == GameType.CREATIVE;
        return true;
    }

    @Override
    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    @Override
    public boolean isCreative() {
        return gameType == GameType.CREATIVE;
    }

    @Override
    public Entity changeDimension(DimensionTransition transition) {
        serverLevel().removePlayerImmediately(this, RemovalReason.CHANGED_DIMENSION);
        unsetRemoved();
        setLevel(transition.newLevel());
        moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        setDeltaMovement(transition.speed());
        transition.newLevel().addFreshEntity(this);
        transition.postDimensionTransition().onTransition(this);
        return this;
    }

    /**
     * extraDataWriter is ignored and nothing is sent to the client.
     */
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }
}
