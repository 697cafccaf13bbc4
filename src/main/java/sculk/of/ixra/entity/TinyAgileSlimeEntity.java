/*
 * Defines a small monster on SculkGeoMonster that passes the sculkslime names to its superclass
 * and supplies the attribute builder that registration builds.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class TinyAgileSlimeEntity extends SculkGeoMonster {

    public TinyAgileSlimeEntity(EntityType<TinyAgileSlimeEntity> type, Level level) {
        super(type, level, "sculkslime", "animation.sculkslime");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(4, 1, 0.35);
    }
}
