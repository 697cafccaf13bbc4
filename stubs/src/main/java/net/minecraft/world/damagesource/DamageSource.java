// Stand-in for Minecraft's DamageSource: only what Sculks of Arda calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * Unlike the game's, holds no damage type, only the two entities.
 */
public class DamageSource {
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Entity directEntity, Entity causingEntity) {
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }
}
