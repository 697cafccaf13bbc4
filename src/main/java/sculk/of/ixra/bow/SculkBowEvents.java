package sculk.of.ixra.bow;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.VanillaGameEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import sculk.of.ixra.entity.SculkArrowEntity;
import sculk.of.ixra.item.SculkBowItem;

@EventBusSubscriber
public class SculkBowEvents {

    /** Health restored to the player on a Sculk arrow kill while both stand on sculk */
    public static final float LIFE_STEAL = 1.0f;

    /**
     * Cancels game events (vibrations) caused by a SculkArrowEntity, and the shoot and
     * item-use events of any LivingEntity holding a SculkBowItem in either hand.
     */
    @SubscribeEvent
    public static void onGameEvent(VanillaGameEvent event) {
        Entity cause = event.getCause();
        if (cause == null) return;

        // 1. SculkArrowEntity GAME_EVENT maszkolása / Suppress SculkArrowEntity-origin vibrations
        if (cause instanceof SculkArrowEntity) {
            event.setCanceled(true);
            return;
        }

        // 2. Bow triggered mob GAME_EVENT elnyomása / Suppress mob GAME_EVENT vibrations from bow use
        if (cause instanceof LivingEntity livingCause) {
            boolean holdingSculkBow = livingCause.getMainHandItem().getItem() instanceof SculkBowItem
                    || livingCause.getOffhandItem().getItem() instanceof SculkBowItem;

            if (holdingSculkBow) {
                // Only shooting and item-use events are suppressed
                if (event.getVanillaEvent().is(GameEvent.PROJECTILE_SHOOT.key())
                        || event.getVanillaEvent().is(GameEvent.ITEM_INTERACT_START.key())
                        || event.getVanillaEvent().is(GameEvent.ITEM_INTERACT_FINISH.key())) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /** Heals the killing player via Life Steal if both the victim and the player are on Sculk */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.level().isClientSide()) return;

        if (!(event.getSource().getDirectEntity() instanceof SculkArrowEntity)) return;
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) return;

        // Both victim and killer must stand on sculk
        if (!onSculk(victim) || !onSculk(player)) return;

        player.heal(LIFE_STEAL);
        // Sculk soul particles around the healed player
        if (player.level() instanceof ServerLevel sl) {
            sl.sendParticles(
                    ParticleTypes.SCULK_SOUL,
                    player.getX(), player.getY() + 1.0, player.getZ(),
                    6, 0.3, 0.4, 0.3, 0.02
            );
        }
    }

    /** True if the block below the entity or the block at its position is Sculk */
    private static boolean onSculk(LivingEntity entity) {
        BlockPos pos = entity.blockPosition();
        return isSculk(entity.level().getBlockState(pos.below())) // where you stand
                || isSculk(entity.level().getBlockState(pos)); // foot level
    }

    /** Igazzal tér vissza, ha az adott blokk típusazonosítója "sculk"-et tartalmaz / True if the given block's type id contains "sculk" */
    private static boolean isSculk(BlockState state) {
        return BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath().contains("sculk");
    }
}
