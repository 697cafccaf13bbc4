/*
 * A SculkGeoMonster variant with no logic of its own, set apart by two base-class strings and the
 * numbers 6, 2 and 0.3 given to monsterAttributes.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SculkFishEntity extends SculkGeoMonster {

    public SculkFishEntity(EntityType<SculkFishEntity> type, Level level) {
        super(type, level, "sculkfish", "animation.sculkfish");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(6, 2, 0.3);
    }
}
