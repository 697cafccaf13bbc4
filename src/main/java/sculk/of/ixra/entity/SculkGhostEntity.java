/*
 * A SculkGeoMonster variant with no logic of its own, set apart by two base-class strings and the
 * numbers 16, 4 and 0.3 given to monsterAttributes.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SculkGhostEntity extends SculkGeoMonster {

    public SculkGhostEntity(EntityType<SculkGhostEntity> type, Level level) {
        super(type, level, "sculkghost", "animation.sculkghost");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(16, 4, 0.3);
    }
}
