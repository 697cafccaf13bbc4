// Stand-in for Minecraft's HurtByTargetGoal: only what Sculks of Arda calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    /**
     * Unlike Minecraft's goal, this stub takes no attacker classes to ignore and never alerts
     * nearby mobs.
     */
    public HurtByTargetGoal(PathfinderMob mob) {
        super(mob);
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        return mob.getLastHurtByMobTimestamp() != timestamp && canAttack(mob.getLastHurtByMob());
    }

    @Override
    public void start() {
        mob.setTarget(mob.getLastHurtByMob());
        timestamp = mob.getLastHurtByMobTimestamp();
    }
}
