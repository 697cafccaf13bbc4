/*
 * A SculkGeoMonster variant with no logic of its own, set apart by two base-class strings and the
 * numbers 12, 3 and 0.32 given to monsterAttributes.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SculkFoxEntity extends SculkGeoMonster {

    public SculkFoxEntity(EntityType<SculkFoxEntity> type, Level level) {
        super(type, level, "sculkfox", "animation.sculkfox");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(12, 3, 0.32);
    }
}
