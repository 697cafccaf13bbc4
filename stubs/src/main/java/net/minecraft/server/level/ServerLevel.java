// Stand-in for Minecraft's ServerLevel: only what Sculks of Arda calls.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.VanillaGameEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final PoiManager poiManager = new PoiManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public PoiManager getPoiManager() {
        return poiManager;
    }

    @Override
    public List<ServerPlayer> players() {
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList();
    }

    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        player.remove(reason);
        entities.remove(player);
    }

    // Every player of the level sees every entity in it (in place of the tracking range).
    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        for (ServerPlayer p : players())
            if (p != entity) entity.startSeenByPlayer(p);
        if (entity instanceof ServerPlayer player)
            for (Entity e : List.copyOf(entities))
                if (e != player && !e.isRemoved()) e.startSeenByPlayer(player);
        return true;
    }

    public void addFreshEntityWithPassengers(Entity entity) {
        addFreshEntity(entity);
    }

    /**
     * Records the particle and counts every live player of the level, whereas the game sends
     * packets and counts only players in range.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
        return players().size();
    }

    @Override
    public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {
        NeoForge.EVENT_BUS.post(new VanillaGameEvent(this, event, pos, context));
    }

    @Override
    protected void onBlockStateChange(BlockPos pos, BlockState old, BlockState state) {
        Holder<PoiType> before = poiFor(old), after = poiFor(state);
        if (before == after)
            return;
        if (before != null)
            poiManager.remove(pos);
        if (after != null)
            poiManager.add(pos, after);
    }

    private static Holder<PoiType> poiFor(BlockState state) {
        for (PoiType type : BuiltInRegistries.POINT_OF_INTEREST_TYPE)
            if (type.is(state))
                return BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(type);
        return null;
    }

    public void tick() {
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values()))
            if (!be.isRemoved() && be.getBlockState().getBlock() instanceof EntityBlock block)
                tickBlockEntity(block, be);
        // Every entity ticks on every tick, whatever chunk it is in.
        for (Entity e : List.copyOf(entities)) {
            if (e.isRemoved())
                continue;
            // The entity ticks even if a listener cancels EntityTickEvent.Pre, which in NeoForge
            // skips that tick.
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e));
            e.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
        }
        for (Entity e : List.copyOf(entities))
            if (e.isRemoved()) {
                entities.remove(e);
                players().forEach(e::stopSeenByPlayer);
            }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, T be) {
        BlockEntityTicker<T> ticker = block.getTicker(this, be.getBlockState(), (BlockEntityType<T>) be.getType());
        if (ticker != null)
            ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
    }
}
