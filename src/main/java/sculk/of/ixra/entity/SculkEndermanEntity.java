/*
 * A SculkGeoMonster variant with no logic of its own, set apart by two base-class strings and the
 * numbers 40, 7 and 0.3 passed to monsterAttributes.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SculkEndermanEntity extends SculkGeoMonster {

    public SculkEndermanEntity(EntityType<SculkEndermanEntity> type, Level level) {
        super(type, level, "sculkenderman", "animation.sculkenderman");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(40, 7, 0.3);
    }
}
