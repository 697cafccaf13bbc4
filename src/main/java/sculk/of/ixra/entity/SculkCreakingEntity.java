/*
 * A SculkGeoMonster variant with no logic of its own, set apart by two base-class strings and the
 * numbers 30, 6 and 0.25 passed to monsterAttributes.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SculkCreakingEntity extends SculkGeoMonster {

    public SculkCreakingEntity(EntityType<SculkCreakingEntity> type, Level level) {
        super(type, level, "sculkcreaking", "animation.sculkcreaking");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(30, 6, 0.25);
    }
}
