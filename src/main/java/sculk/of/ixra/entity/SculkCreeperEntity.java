/*
 * A SculkGeoMonster variant with no logic of its own, set apart by two base-class strings and the
 * numbers 20, 4 and 0.25 passed to monsterAttributes.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class SculkCreeperEntity extends SculkGeoMonster {

    public SculkCreeperEntity(EntityType<SculkCreeperEntity> type, Level level) {
        super(type, level, "sculkcreeper", "animation.sculkcreeper");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(20, 4, 0.25);
    }
}
