// Stand-in for Minecraft's TargetGoal: only what Sculks of Arda calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
    }

    protected double getFollowDistance() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    protected boolean canAttack(LivingEntity target) {
        return target != null && target != mob && target.isAlive() && EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(target);
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        // Unlike Minecraft, there is no team or visibility check here, so a target is kept while
        // it is alive, attackable and within follow range.
        return canAttack(target) && mob.distanceToSqr(target) <= getFollowDistance() * getFollowDistance();
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
