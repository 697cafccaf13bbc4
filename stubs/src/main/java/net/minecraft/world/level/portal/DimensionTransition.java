// Stand-in for Minecraft's DimensionTransition: only what Sculks of Arda calls.
package net.minecraft.world.level.portal;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, boolean missingRespawnBlock,
        PostDimensionTransition postDimensionTransition) {
    /**
     * This sound plays in the entity's level at its position for any entity, while Minecraft's
     * version sends the portal-travel event only to a player.
     */
    public static final PostDimensionTransition PLAY_PORTAL_SOUND = entity -> entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(),
            SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.portal.travel")), SoundSource.AMBIENT, 0.25F, 1.0F);

    public DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, PostDimensionTransition post) {
        this(newLevel, pos, speed, yRot, xRot, false, post);
    }

    @FunctionalInterface
    public interface PostDimensionTransition {
        void onTransition(Entity entity);
    }
}
