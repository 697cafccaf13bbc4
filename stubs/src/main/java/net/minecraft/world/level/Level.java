// Stand-in for Minecraft's Level: only what Sculks of Arda calls. Blocks live in a map (air elsewhere); sounds and particles are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final WorldBorder worldBorder = new WorldBorder();
    protected long gameTime;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.isClientSide = clientSide;
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public RandomSource getRandom() {
        return random;
    }

    public MinecraftServer getServer() {
        return null;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    /**
     * Always normal difficulty with no inhabited time or moon effect, whereas Minecraft reads the
     * world's difficulty, the chunk's inhabited time and the moon brightness.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(Difficulty.NORMAL, gameTime, 0, 0);
    }

    /**
     * Fixed to overworld limits for any dimension, where Minecraft takes them from the dimension
     * type.
     */
    @Override
    public int getMinBuildHeight() {
        return -64;
    }

    @Override
    public int getMaxBuildHeight() {
        return 320;
    }

    /**
     * Never false, unlike Minecraft, where an unloaded chunk gives false.
     */
    public boolean hasChunkAt(BlockPos pos) {
        return true;
    }

    /**
     * A new object on every call, whereas Minecraft hands back the loaded chunk.
     */
    public LevelChunk getChunk(int x, int z) {
        return new LevelChunk(this, x, z);
    }

    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = getMinBuildHeight();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == x && p.getZ() == z && p.getY() >= top && type.isOpaque().test(e.getValue()))
                top = p.getY() + 1;
        }
        return top;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight())
            return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state)
            return false;
        if (state.isAir())
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        if (!isClientSide)
            old.onRemove(this, pos, state, false);
        else if (!old.is(state.getBlock()))
            removeBlockEntity(pos);
        if (!isClientSide && (flags & 1024) == 0)
            state.onPlace(this, pos, old, false);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) {
                be = entityBlock.newBlockEntity(pos, state);
                if (be != null)
                    setBlockEntity(be);
            } else {
                be.setBlockState(state);
            }
        }
        // There is no neighborChanged call for flag 1 and no client sync for flag 2, which
        // Minecraft does.
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction d : Direction.values()) {
                BlockPos np = pos.relative(d);
                BlockState ns = getBlockState(np);
                BlockState updated = ns.updateShape(d.getOpposite(), state, this, np, pos);
                if (updated == ns)
                    continue;
                // A neighbour whose shape update gives air is just set to air, where Minecraft
                // destroys it, with drops and break effects, and only on the server.
                setBlock(np, updated, updated.isAir() ? 3 : flags & -34, recursionLeft - 1);
            }
        }
        onBlockStateChange(pos, old, state);
        return true;
    }

    protected void onBlockStateChange(BlockPos pos, BlockState old, BlockState state) {
    }

    /**
     * Always leaves air and ignores moving, unlike Minecraft, which leaves the fluid that was in
     * the block and adds the piston flag when moving.
     */
    public boolean removeBlock(BlockPos pos, boolean moving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState state, int flags) {
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity be) {
        if (!getBlockState(be.getBlockPos()).hasBlockEntity())
            return;
        be.setLevel(this);
        be.clearRemoved();
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be)
            old.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null)
            be.setRemoved();
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return capability.getCapability(this, pos, null, null, context);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public Entity getEntity(int id) {
        for (Entity e : entities)
            if (e.getId() == id && !e.isRemoved())
                return e;
        return null;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e)))
                found.add(type.cast(e));
        return found;
    }

    public List<? extends Player> players() {
        return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList();
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    /**
     * Every game event is dropped, so no sculk sensor or other listener hears it, unlike a
     * Minecraft server level.
     */
    public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {
    }

    public void gameEvent(Entity entity, Holder<GameEvent> event, Vec3 pos) {
        gameEvent(event, pos, new GameEvent.Context(entity, null));
    }

    /**
     * Only blocks whose cell overlaps the box are tested, without the entity's collision context,
     * whereas Minecraft also checks a one-block margin, solid entities such as boats, and the
     * world border.
     */
    public boolean noCollision(Entity entity, AABB box) {
        for (int x = Mth.floor(box.minX); x <= Mth.floor(box.maxX); x++)
            for (int y = Mth.floor(box.minY); y <= Mth.floor(box.maxY); y++)
                for (int z = Mth.floor(box.minZ); z <= Mth.floor(box.maxZ); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState s = blocks.get(p);
                    if (s != null)
                        for (AABB b : s.getCollisionShape(this, p).move(x, y, z).toAabbs())
                            if (b.intersects(box))
                                return false;
                }
        return true;
    }

    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo(), d = to.subtract(from);
        Direction.Axis[] axes = Direction.Axis.values();
        int[] cell = new int[3], step = new int[3];
        double[] delta = new double[3], next = new double[3];
        for (int i = 0; i < 3; i++) {
            double o = from.get(axes[i]), v = d.get(axes[i]);
            cell[i] = Mth.floor(o);
            step[i] = (int) Math.signum(v);
            delta[i] = Math.abs(1 / v);
            next[i] = v == 0 ? Double.POSITIVE_INFINITY : (v > 0 ? cell[i] + 1 - o : o - cell[i]) * delta[i];
        }
        for (int i = 0; ; cell[i] += step[i], next[i] += delta[i]) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = blocks.get(pos);
            // Fluids are never hit: the context's fluid mode is ignored, whereas Minecraft also
            // clips the fluid shape and keeps the closer hit.
            BlockHitResult hit = state == null ? null : hitIn(context.getBlockShape(state, this, pos).move(cell[0], cell[1], cell[2]).toAabbs(), from, d, pos);
            if (hit != null)
                return hit;
            i = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[i] > 1)
                return BlockHitResult.miss(to, nearest(d).getOpposite(), BlockPos.containing(to));
        }
    }

    private static BlockHitResult hitIn(List<AABB> boxes, Vec3 from, Vec3 d, BlockPos pos) {
        BlockHitResult best = null;
        double bestT = 2;
        for (AABB b : boxes) {
            double t0 = 0, t1 = 1;
            Direction face = null;
            for (Direction.Axis a : Direction.Axis.values()) {
                double o = from.get(a), v = d.get(a), lo = a.choose(b.minX, b.minY, b.minZ), hi = a.choose(b.maxX, b.maxY, b.maxZ);
                if (v == 0) {
                    t1 = o < lo || o > hi ? -1 : t1;
                    continue;
                }
                double ta = Math.min((lo - o) / v, (hi - o) / v);
                if (ta > t0) {
                    t0 = ta;
                    face = Direction.fromAxisAndDirection(a, v > 0 ? Direction.AxisDirection.NEGATIVE : Direction.AxisDirection.POSITIVE);
                }
                t1 = Math.min(t1, Math.max((lo - o) / v, (hi - o) / v));
            }
            if (t0 <= t1 && t0 < bestT) {
                bestT = t0;
                best = face == null ? new BlockHitResult(from, nearest(d).getOpposite(), pos, true) : new BlockHitResult(from.add(d.scale(t0)), face, pos, false);
            }
        }
        return best;
    }

    private static Direction nearest(Vec3 v) {
        Direction.Axis a = Math.abs(v.x) >= Math.abs(v.y) && Math.abs(v.x) >= Math.abs(v.z) ? Direction.Axis.X : Math.abs(v.y) >= Math.abs(v.z) ? Direction.Axis.Y : Direction.Axis.Z;
        return Direction.fromAxisAndDirection(a, v.get(a) >= 0 ? Direction.AxisDirection.POSITIVE : Direction.AxisDirection.NEGATIVE);
    }

    public record Sound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }
}
