// Stand-in for Minecraft's GoalSelector: only what Sculks of Arda calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Starts, stops and ticks goals using flag locks and priority; unlike Minecraft, no flag can be
 * disabled.
 */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locked = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
    }

    public void tick() {
        for (Entry e : goals)
            if (e.running && !e.goal.canContinueToUse()) e.stop();
        locked.values().removeIf(e -> !e.running);
        for (Entry e : goals) {
            if (e.running || !e.goal.getFlags().stream().allMatch(f -> !locked.containsKey(f) || locked.get(f).replaceableBy(e)) || !e.goal.canUse())
                continue;
            for (Goal.Flag f : e.goal.getFlags()) {
                Entry old = locked.put(f, e);
                if (old != null && old.running) old.stop();
            }
            e.running = true;
            e.goal.start();
        }
        for (Entry e : goals)
            if (e.running) e.goal.tick();
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean replaceableBy(Entry other) {
            return goal.isInterruptable() && other.priority < priority;
        }

        void stop() {
            running = false;
            goal.stop();
        }
    }
}
