// Stand-in for Minecraft's Entity: only what Sculks of Arda calls.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    private static int nextId;
    private final EntityType<?> type;
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private Level level;
    protected final SynchedEntityData entityData;
    protected final RandomSource random = RandomSource.create();
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData = new CompoundTag();
    private Collection<ItemEntity> captureDrops;
    private double x, y, z;
    public double xo, yo, zo;
    private float yRot, xRot;
    public float yRotO, xRotO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private boolean onGround, noGravity, sprinting, shiftKeyDown;
    public boolean horizontalCollision, hurtMarked;
    public float fallDistance;
    public int tickCount;
    private RemovalReason removalReason;
    private Portal portal;
    private BlockPos portalPos;
    private int portalTime, portalCooldown;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    /**
     * Only stores the old position and rotation and handles portals; the game's base tick also
     * handles fire, fluids and air.
     */
    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        yRotO = yRot;
        xRotO = xRot;
        tickCount++;
        if (level instanceof ServerLevel serverLevel) handlePortal(serverLevel);
    }

    /**
     * allowPassengers is ignored, whereas the game refuses an entity that is riding unless it is
     * true.
     */
    public boolean canUsePortal(boolean allowPassengers) {
        return isAlive();
    }

    public void setAsInsidePortal(Portal portal, BlockPos pos) {
        if (portalCooldown > 0) {
            portalCooldown = getDimensionChangingDelay();
            return;
        }
        this.portal = portal;
        portalPos = pos.immutable();
    }

    public int getDimensionChangingDelay() {
        return 300;
    }

    private void handlePortal(ServerLevel serverLevel) {
        if (portalCooldown > 0) portalCooldown--;
        Portal entered = portal;
        portal = null;
        if (entered == null) portalTime = 0;
        if (entered == null || portalTime++ < entered.getPortalTransitionTime(serverLevel, this)) return;
        portalTime = 0;
        portalCooldown = getDimensionChangingDelay();
        DimensionTransition transition = entered.getPortalDestination(serverLevel, this, portalPos);
        if (transition != null) changeDimension(transition);
    }

    public Entity changeDimension(DimensionTransition transition) {
        Entity copy = type.create(transition.newLevel());
        copy.load(saveWithoutId(new CompoundTag()));
        copy.portalCooldown = portalCooldown;
        copy.moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        copy.setDeltaMovement(transition.speed());
        transition.newLevel().addFreshEntity(copy);
        remove(RemovalReason.CHANGED_DIMENSION);
        transition.postDimensionTransition().onTransition(copy);
        return copy;
    }

    protected void setLevel(Level level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public RandomSource getRandom() {
        return random;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public DamageSources damageSources() {
        return DAMAGE_SOURCES;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        bb = makeBoundingBox();
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        xo = x;
        yo = y;
        zo = z;
        yRotO = yRot;
        xRotO = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public void push(double x, double y, double z) {
        deltaMovement = deltaMovement.add(x, y, z);
    }

    protected AABB makeBoundingBox() {
        double w = getBbWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public double getEyeY() {
        return y + type.getEyeHeight();
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other));
    }

    public double distanceToSqr(Entity other) {
        return distanceToSqr(other.x, other.y, other.z);
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Reads the shift flag directly, whereas the game checks for the crouching pose.
     */
    public boolean isCrouching() {
        return shiftKeyDown;
    }

    /**
     * Tests the fluid at the feet block on each call, where the game returns a flag updated during
     * the tick.
     */
    public boolean isInWater() {
        return level.getFluidState(blockPosition()).is(FluidTags.WATER);
    }

    public boolean isUnderWater() {
        return level.getFluidState(BlockPos.containing(x, getEyeY(), z)).is(FluidTags.WATER);
    }

    public void moveRelative(float amount, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.normalize() : input).scale(amount);
        double sin = Math.sin(Math.toRadians(yRot)), cos = Math.cos(Math.toRadians(yRot));
        deltaMovement = deltaMovement.add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin);
    }

    /**
     * Unlike the game, any block with a non-empty collision shape blocks as a whole cube, the axes
     * are always clipped Y, X, Z rather than ordered by the larger horizontal motion, and landing
     * resets fallDistance without dealing fall damage.
     */
    public void move(Vec3 motion) {
        AABB box = bb;
        double dy = clip(box, motion.y, 1);
        box = box.move(0, dy, 0);
        double dx = clip(box, motion.x, 0);
        box = box.move(dx, 0, 0);
        double dz = clip(box, motion.z, 2);
        horizontalCollision = dx != motion.x || dz != motion.z;
        boolean verticalCollision = dy != motion.y;
        onGround = verticalCollision && motion.y < 0;
        setPos(x + dx, y + dy, z + dz);
        if (horizontalCollision || verticalCollision)
            setDeltaMovement(dx != motion.x ? 0 : deltaMovement.x, verticalCollision ? 0 : deltaMovement.y, dz != motion.z ? 0 : deltaMovement.z);
        if (onGround) fallDistance = 0;
        else if (dy < 0) fallDistance -= (float) dy;
        AABB inside = bb.inflate(-1.0E-7);
        for (int i = Mth.floor(inside.minX); i <= Mth.floor(inside.maxX); i++)
            for (int j = Mth.floor(inside.minY); j <= Mth.floor(inside.maxY); j++)
                for (int k = Mth.floor(inside.minZ); k <= Mth.floor(inside.maxZ); k++) {
                    BlockPos pos = new BlockPos(i, j, k);
                    level.getBlockState(pos).entityInside(level, pos, this);
                }
    }

    private double clip(AABB b, double d, int axis) {
        if (d == 0) return 0;
        boolean positive = d > 0;
        AABB core = b.inflate(-1.0E-7);
        double[] lo = {core.minX, core.minY, core.minZ}, hi = {core.maxX, core.maxY, core.maxZ};
        if (positive) hi[axis] += d;
        else lo[axis] += d;
        AABB sweep = new AABB(lo[0], lo[1], lo[2], hi[0], hi[1], hi[2]);
        for (int i = Mth.floor(lo[0]); i < hi[0]; i++)
            for (int j = Mth.floor(lo[1]); j < hi[1]; j++)
                for (int k = Mth.floor(lo[2]); k < hi[2]; k++) {
                    BlockPos pos = new BlockPos(i, j, k);
                    AABB cell = new AABB(pos);
                    if (!cell.intersects(sweep) || cell.intersects(core) || level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) continue;
                    int c = axis == 0 ? i : axis == 1 ? j : k;
                    d = positive ? Math.min(d, c - (axis == 0 ? b.maxX : axis == 1 ? b.maxY : b.maxZ))
                            : Math.max(d, c + 1 - (axis == 0 ? b.minX : axis == 1 ? b.minY : b.minZ));
                }
        return d;
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    /**
     * Always false, whereas the game compares scoreboard teams.
     */
    public boolean isAlliedTo(Entity other) {
        return false;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void remove(RemovalReason reason) {
        removalReason = reason;
    }

    public void unsetRemoved() {
        removalReason = null;
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> drops) {
        Collection<ItemEntity> previous = captureDrops;
        captureDrops = drops;
        return previous;
    }

    /**
     * The item gets no pickup delay, unlike the game, which applies the default one.
     */
    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        if (captureDrops != null) captureDrops.add(item);
        else level.addFreshEntity(item);
        return item;
    }

    /**
     * Writes only the persistent data and subclass data, not position, motion, UUID or tags as the
     * game does, so the copy made by changeDimension gets a new UUID and no tags.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("NeoForgeData", persistentData.copy());
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData");
        readAdditionalSaveData(tag);
    }

    public enum RemovalReason {
        KILLED, DISCARDED, CHANGED_DIMENSION
    }
}
