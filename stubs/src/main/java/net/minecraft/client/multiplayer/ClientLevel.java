// Stand-in for Minecraft's ClientLevel: the client's level.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(true, dimension);
    }

    public void tick() {
        // Here a tick only advances game time.
        gameTime++;
    }

    public Iterable<Entity> entitiesForRendering() {
        return entities;
    }
}
