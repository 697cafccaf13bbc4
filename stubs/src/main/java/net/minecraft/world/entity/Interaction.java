// Stand-in for Minecraft's Interaction: only what Sculks of Arda calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

/**
 * Keeps width and height as plain fields; unlike Minecraft, they are not synched entity data, and
 * defineSynchedData defines nothing.
 */
public class Interaction extends Entity {
    private float width = 1.0F, height = 1.0F;

    public Interaction(EntityType<?> type, Level level) {
        super(type, level);
        setPos(getX(), getY(), getZ());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("width")) width = tag.getFloat("width");
        if (tag.contains("height")) height = tag.getFloat("height");
        setPos(getX(), getY(), getZ());
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("width", width);
        tag.putFloat("height", height);
    }

    @Override
    public float getBbWidth() {
        return width;
    }

    @Override
    public float getBbHeight() {
        return height;
    }
}
