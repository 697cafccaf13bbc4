/*
 * Implements a dormant boss spawner block that holds an item container, keeps an invisible
 * Interaction entity over itself and, once woken, replaces itself with a boss mob. Server ticks
 * call serverTick, which every 20 ticks recreates the tagged proxy entity if it is gone. After
 * startAwakening records a game time, serverTick calls finishAwakening once AWAKEN_TICKS ticks
 * have passed; that method removes the proxy and the block and spawns the boss facing the block's
 * direction. awakenStart is the shared state: -1 means dormant, and it is saved to NBT and sent in
 * the update tag so clients can compute awakening progress. Subclasses supply the boss type and
 * the GeckoLib model, texture and proxy-size settings.
 */
package sculk.of.ixra.block.entity;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Interaction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class AbstractBossSpawnerBlockEntity extends RandomizableContainerBlockEntity implements GeoBlockEntity, WorldlyContainer {

    /**
     * Length of the awakening in game ticks, which is 5 seconds at the normal 20 ticks per second.
     */
    public static final int AWAKEN_TICKS = 100;
    /**
     * Tag that marks the proxy entity, so ensureProxy and removeProxy only match tagged
     * Interaction entities inside proxyArea.
     */
    public static final String PROXY_TAG = "sculks_of_arda_boss_spawner_proxy";

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Starts with nine slots; loadAdditional and setItems may replace the list, and
     * getContainerSize follows whichever list is current.
     */
    private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);
    /**
     * Wraps this container with a null side for callers of getItemHandler.
     */
    private final SidedInvWrapper handler = new SidedInvWrapper(this, null);

    /**
     * Game time at which the awakening began, or -1 while dormant; isAwakening and the tick logic
     * test for a non-negative value.
     */
    private long awakenStart = -1L;

    protected AbstractBossSpawnerBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state) {
        super(type, position, state);
    }

    public abstract EntityType<?> getBossType();

    public abstract String getGeoPath();

    public abstract String getAnimationPath();

    public abstract String getTexturePath();

    public abstract String getHeadBoneName();

    public abstract String getIdleAnimationName();

    public abstract float getModelScale();

    public abstract float getProxyWidth();

    public abstract float getProxyHeight();

    @Nullable
    public abstract String getGlowTexturePath();

    public abstract boolean isGlowFading();

    public boolean usesEyeBones() {
        return false;
    }

    public boolean isAwakening() {
        return awakenStart >= 0L;
    }

    /**
     * Adds partialTick so client animation moves smoothly between ticks. Example: started at 1000,
     * now 1050, partialTick 0.5 gives 50.5 / 100 = 0.505. The clamp keeps the result in 0 to 1
     * past the end or on clock skew.
     */
    public float getAwakenProgress(float partialTick) {
        if (awakenStart < 0L || level == null) {
            return 0.0F;
        }

        float p = ((level.getGameTime() - awakenStart) + partialTick) / AWAKEN_TICKS;
        return Math.max(0.0F, Math.min(1.0F, p));
    }

    /**
     * Falls back to NORTH when the current block state has no horizontal FACING property.
     */
    public Direction getFacing() {
        BlockState state = getBlockState();
        if (state.hasProperty(HorizontalDirectionalBlock.FACING)) {
            return state.getValue(HorizontalDirectionalBlock.FACING);
        }
        return Direction.NORTH;
    }

    /**
     * Server-side only, and a second call while already awakening does nothing, so the timer is
     * never restarted.
     */
    public void startAwakening() {
        if (level == null || level.isClientSide() || isAwakening()) {
            return;
        }
        awakenStart = level.getGameTime();
        setChanged();
        // Flag 3 sends the change to clients, which then receive the new AwakenStart through
        // getUpdatePacket.
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        level.playSound(null, worldPosition, SoundEvents.WARDEN_HEARTBEAT, SoundSource.BLOCKS, 2.0F, 0.6F);
    }

    public void serverTick() {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        long time = serverLevel.getGameTime();
        // The finish check comes first, and its return skips the proxy check on the tick the block
        // is being replaced.
        if (awakenStart >= 0L && time - awakenStart >= AWAKEN_TICKS) {
            finishAwakening(serverLevel);
            return;
        }

        // Runs once a second, so a proxy that was killed or removed is restored within 20 ticks.
        if (time % 20L == 0L) {
            ensureProxy(serverLevel);
        }
    }

    private AABB proxyArea() {
        // The block's unit cube grown by 0.4 on every side; the proxy placed at the block's bottom
        // centre always lies inside it.
        return new AABB(worldPosition).inflate(0.4D);
    }

    private void ensureProxy(ServerLevel serverLevel) {
        List<Interaction> found = serverLevel.getEntitiesOfClass(Interaction.class, proxyArea(),
                e -> e.getTags().contains(PROXY_TAG));
        if (!found.isEmpty()) {
            return;
        }

        Interaction proxy = EntityType.INTERACTION.create(serverLevel);
        if (proxy == null) {
            return;
        }

        proxy.setPos(worldPosition.getX() + 0.5D, worldPosition.getY(), worldPosition.getZ() + 0.5D);
        proxy.addTag(PROXY_TAG);
        // Width and height are applied by saving the entity to NBT, overwriting those keys with
        // the subclass's sizes and loading it back.
        CompoundTag proxyTag = new CompoundTag();
        proxy.saveWithoutId(proxyTag);
        proxyTag.putFloat("width", getProxyWidth());
        proxyTag.putFloat("height", getProxyHeight());
        proxy.load(proxyTag);

        serverLevel.addFreshEntity(proxy);
    }

    public void removeProxy() {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        for (Interaction proxy : serverLevel.getEntitiesOfClass(Interaction.class, proxyArea(),
                e -> e.getTags().contains(PROXY_TAG))) {
            proxy.discard();
        }
    }

    /**
     * Position, boss type and yaw are captured before removeBlock, which also removes this block
     * entity.
     */
    private void finishAwakening(ServerLevel serverLevel) {
        BlockPos pos = worldPosition;
        EntityType<?> type = getBossType();
        float yaw = getFacing().toYRot();

        // Clearing the start first marks this entity as no longer awakening before the block goes
        // away.
        awakenStart = -1L;
        removeProxy();

        serverLevel.removeBlock(pos, false);

        // A sculk sensor directly above the spawner is cleared along with it.
        if (serverLevel.getBlockState(pos.above()).is(Blocks.SCULK_SENSOR)) {
            serverLevel.setBlock(pos.above(), Blocks.AIR.defaultBlockState(), 3);
        }

        Entity boss = type.create(serverLevel);
        if (boss != null) {
            boss.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, yaw, 0.0F);
            // finalizeSpawn runs as a summoned mob with the local difficulty, before the rotations
            // below are set.
            if (boss instanceof Mob mob) {
                mob.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(pos), MobSpawnType.MOB_SUMMONED, null);
            }
            // Rotations, including the previous-tick values, are set after finalizeSpawn so the
            // boss starts facing the block's direction.
            boss.setYRot(yaw);
            boss.setXRot(0.0F);
            boss.yRotO = yaw;
            boss.xRotO = 0.0F;
            if (boss instanceof LivingEntity living) {
                living.yBodyRot = yaw;
                living.yBodyRotO = yaw;
                living.yHeadRot = yaw;
                living.yHeadRotO = yaw;
            }
            serverLevel.addFreshEntityWithPassengers(boss);
        }

        // The spawn sound plays even when the entity type could not create a boss.
        serverLevel.playSound(null, pos, SoundEvents.WITHER_SPAWN, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // A single controller with no transition time that loops the subclass's idle animation.
        data.add(new AnimationController<>(this, "idle", 0,
                state -> state.setAndContinue(RawAnimation.begin().thenLoop(getIdleAnimationName()))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);

        // Without a stored loot table, slots are reset to the current size before items are read.
        if (!this.tryLoadLootTable(compound)) {
            this.stacks = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        }

        ContainerHelper.loadAllItems(compound, stacks, lookupProvider);
        // A missing key means the spawner is dormant.
        awakenStart = compound.contains("AwakenStart") ? compound.getLong("AwakenStart") : -1L;
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);

        // While a loot table is still pending, the items are not written.
        if (!this.trySaveLootTable(compound)) {
            ContainerHelper.saveAllItems(compound, stacks, lookupProvider);
        }

        // Always written, including -1, so a reload restores the dormant state exactly.
        compound.putLong("AwakenStart", awakenStart);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
        // The full save is sent to clients, so they also get AwakenStart for getAwakenProgress.
        return saveWithFullMetadata(lookupProvider);
    }

    @Override
    public int getContainerSize() {
        return stacks.size();
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack itemstack : stacks) {
            if (!itemstack.isEmpty())
                return false;
        }
        return true;
    }

    @Override
    public int getMaxStackSize() {
        return 64;
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        return ChestMenu.threeRows(id, inventory);
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return stacks;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public boolean canPlaceItem(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        // Every slot is offered on every face, including when the side is null.
        return IntStream.range(0, getContainerSize()).toArray();
    }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
        return canPlaceItem(index, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        // Items may be extracted from any slot through any face.
        return true;
    }

    public SidedInvWrapper getItemHandler() {
        return handler;
    }
}
