// Stand-in for Minecraft's AbstractArrow: only what Sculks of Arda calls.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean inGround;
    /**
     * This is fixed at 2.0 here, while in Minecraft 2.0 is only the default and setBaseDamage can
     * change it.
     */
    private final double baseDamage = 2.0;
    private boolean critArrow;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    /**
     * The pickup and weapon stacks are ignored here, while Minecraft keeps the pickup stack to
     * give back when the arrow is collected.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
    }

    protected abstract ItemStack getDefaultPickupItem();

    public void setCritArrow(boolean critArrow) {
        this.critArrow = critArrow;
    }

    @Override
    public void tick() {
        super.tick();
        if (inGround) return;
        Vec3 from = position(), motion = getDeltaMovement();
        List<LivingEntity> targets = level().getEntitiesOfClass(LivingEntity.class, new AABB(from, from.add(motion)).inflate(1.0),
                e -> e != getOwner() && e.isAlive());
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.2));
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.add(motion.scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(p);
            if (!level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty()) {
                setPos(p.x, p.y, p.z);
                setDeltaMovement(Vec3.ZERO);
                inGround = true;
                level().gameEvent(GameEvent.PROJECTILE_LAND, p, new GameEvent.Context(this, level().getBlockState(pos)));
                return;
            }
            LivingEntity hit = targets.stream().filter(e -> e.getBoundingBox().inflate(0.3).contains(p))
                    .min(Comparator.comparingDouble(e -> e.distanceToSqr(from.x, from.y, from.z))).orElse(null);
            if (hit != null) {
                int damage = (int) Math.ceil(Math.max(0.0, motion.length() * baseDamage));
                if (critArrow) damage += random.nextInt(damage / 2 + 2);
                hit.hurt(damageSources().arrow(this, getOwner() == null ? this : getOwner()), damage);
                level().gameEvent(GameEvent.PROJECTILE_LAND, p, new GameEvent.Context(this, null));
                discard();
                return;
            }
        }
        setPos(from.x + motion.x, from.y + motion.y, from.z + motion.z);
        // Drag is 0.99 even in water here, while Minecraft slows arrows much more under water.
        setDeltaMovement(motion.scale(0.99).add(0.0, isNoGravity() ? 0.0 : -0.05, 0.0));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * Nothing is read or saved here, so the in-ground state and crit flag are lost on reload,
     * unlike Minecraft.
     */
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
