/*
 * Hands pending animation names over on each entity pre-tick for nine mod entity types. When one
 * of those entities reports a synced animation other than the "undefined" sentinel, the handler
 * passes the sentinel to setAnimation and copies the name into the entity's animationprocedure
 * field. The handler holds no state of its own: everything it reads and writes lives on the
 * entity.
 */
package sculk.of.ixra.init;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import sculk.of.ixra.entity.AgileSlimeEntity;
import sculk.of.ixra.entity.RadioactiveWardenEntity;
import sculk.of.ixra.entity.SculkBoss1TEntity;
import sculk.of.ixra.entity.SculkCreakingEntity;
import sculk.of.ixra.entity.SculkCreeperEntity;
import sculk.of.ixra.entity.SculkEndermanEntity;
import sculk.of.ixra.entity.SculkSkeletonEntity;
import sculk.of.ixra.entity.ShadowHunterEntity;
import sculk.of.ixra.entity.TinyAgileSlimeEntity;

/**
 * With no bus given, the static handler is registered on the default event bus rather than the mod
 * bus.
 */
@EventBusSubscriber
public class EntityAnimationFactory {

	/**
	 * Runs before each entity's tick, so an animation name copied here is already in
	 * animationprocedure when that tick runs.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// Guards against a missing event or entity before any type check is made.
		if (event != null && event.getEntity() != null) {
			// Example: a SculkBoss1TEntity whose synced animation is "attack" gets
			// setAnimation("undefined") and animationprocedure = "attack"; a synced "undefined"
			// leaves both untouched.
			if (event.getEntity() instanceof SculkBoss1TEntity sculkBoss1T) {
				String synced = sculkBoss1T.getSyncedAnimation();
				// "undefined" is the sentinel for no pending animation, so only a real name
				// triggers the hand-off.
				if (!synced.equals("undefined")) {
					// The name is already held in the local variable, so passing the sentinel to
					// setAnimation first does not lose it.
					sculkBoss1T.setAnimation("undefined");
					sculkBoss1T.animationprocedure = synced;
				}
			}
			// Each type gets its own independent if rather than else-if, so every check runs for
			// every entity.
			if (event.getEntity() instanceof SculkCreeperEntity sculkCreeper) {
				String synced = sculkCreeper.getSyncedAnimation();
				if (!synced.equals("undefined")) {
					sculkCreeper.setAnimation("undefined");
					sculkCreeper.animationprocedure = synced;
				}
			}
			if (event.getEntity() instanceof SculkSkeletonEntity sculkSkeleton) {
				String synced = sculkSkeleton.getSyncedAnimation();
				if (!synced.equals("undefined")) {
					sculkSkeleton.setAnimation("undefined");
					sculkSkeleton.animationprocedure = synced;
				}
			}
			if (event.getEntity() instanceof SculkCreakingEntity sculkCreaking) {
				String synced = sculkCreaking.getSyncedAnimation();
				if (!synced.equals("undefined")) {
					sculkCreaking.setAnimation("undefined");
					sculkCreaking.animationprocedure = synced;
				}
			}
			if (event.getEntity() instanceof AgileSlimeEntity agileSlime) {
				String synced = agileSlime.getSyncedAnimation();
				if (!synced.equals("undefined")) {
					agileSlime.setAnimation("undefined");
					agileSlime.animationprocedure = synced;
				}
			}
			if (event.getEntity() instanceof RadioactiveWardenEntity radioactiveWarden) {
				String synced = radioactiveWarden.getSyncedAnimation();
				if (!synced.equals("undefined")) {
					radioactiveWarden.setAnimation("undefined");
					radioactiveWarden.animationprocedure = synced;
				}
			}
			if (event.getEntity() instanceof TinyAgileSlimeEntity tinyAgileSlime) {
				String synced = tinyAgileSlime.getSyncedAnimation();
				if (!synced.equals("undefined")) {
					tinyAgileSlime.setAnimation("undefined");
					tinyAgileSlime.animationprocedure = synced;
				}
			}
			if (event.getEntity() instanceof ShadowHunterEntity shadowHunter) {
				String synced = shadowHunter.getSyncedAnimation();
				if (!synced.equals("undefined")) {
					shadowHunter.setAnimation("undefined");
					shadowHunter.animationprocedure = synced;
				}
			}
			// Last of the nine identical blocks; a new animated entity type needs its own copy of
			// this block.
			if (event.getEntity() instanceof SculkEndermanEntity sculkEnderman) {
				String synced = sculkEnderman.getSyncedAnimation();
				if (!synced.equals("undefined")) {
					sculkEnderman.setAnimation("undefined");
					sculkEnderman.animationprocedure = synced;
				}
			}
		}
	}
}
