// Stand-in for Minecraft's PathNavigation: only what Sculks of Arda calls. No pathfinding: it steers straight at its target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    protected final Mob mob;
    private BlockPos targetPos;
    private double x, y, z, speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        targetPos = BlockPos.containing(x, y, z);
        // This always returns true, while Minecraft returns false when no path to the point can be
        // found.
        return true;
    }

    public boolean isDone() {
        return targetPos == null;
    }

    public void stop() {
        targetPos = null;
    }

    public void tick() {
        if (targetPos == null) return;
        double dx = x - mob.getX(), dz = z - mob.getZ();
        if (dx * dx + dz * dz < 0.25) stop();
        else mob.getMoveControl().setWantedPosition(x, y, z, speed);
    }
}
