/*
 * A sculk slime mob with 16 health, 3 attack damage and 0.3 speed that splits into two
 * TinyAgileSlimeEntity mobs when it dies.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

import sculk.of.ixra.init.SculksOfArdaModEntities;

public class AgileSlimeEntity extends SculkGeoMonster {

    public AgileSlimeEntity(EntityType<AgileSlimeEntity> type, Level level) {
        super(type, level, "sculkslime", "animation.sculkslime");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(16, 3, 0.3);
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        // Only the server spawns the offspring; clients get them through normal entity syncing.
        if (level().isClientSide()) {
            return;
        }
        for (int i = 0; i < 2; i++) {
            TinyAgileSlimeEntity tiny = SculksOfArdaModEntities.TINY_AGILE_SLIME.get().create(level());
            // The offset (i - 0.5) * 0.5 puts the two at x - 0.25 and x + 0.25, at the parent's
            // height and z.
            tiny.moveTo(getX() + (i - 0.5) * 0.5, getY(), getZ(), getYRot(), 0.0F);
            level().addFreshEntity(tiny);
        }
    }
}
