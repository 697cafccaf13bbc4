/*
 * A boss mob with 300 health, 20 attack damage and 0.3 speed. Its green progress bar is shown by
 * SculkGeoMonster to the players tracking it and filled from its health.
 */
package sculk.of.ixra.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class RadioactiveWardenEntity extends SculkGeoMonster {

    public RadioactiveWardenEntity(EntityType<RadioactiveWardenEntity> type, Level level) {
        super(type, level, "radioactivewarden", "animation.radioactivewarden");
        // Setting bossEvent is what turns on the base class's bar handling for this mob.
        bossEvent = new ServerBossEvent(Component.translatable("entity.sculks_of_arda.radioactive_warden"),
                BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return monsterAttributes(300, 20, 0.3);
    }
}
