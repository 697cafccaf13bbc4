/*
 * Runs once during client setup and attaches one shared client extension to five vanilla effects:
 * strength, luck, jump boost, resistance and speed. The extension lets the visibility of each
 * effect's icon follow the flag on the applied instance.
 */
package sculk.of.ixra.client;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

// Hides the inventory and HUD icons of these effects whenever the applied
// instance has its icon turned off.
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HiddenArmEffectsClient {

    /**
     * Static because the class-level subscriber registers the class itself rather than an
     * instance.
     */
    @SubscribeEvent
    public static void registerEffectExtensions(RegisterClientExtensionsEvent event) {
        // Holds no state, so a single instance can serve every listed effect.
        IClientMobEffectExtensions hideSilent = new IClientMobEffectExtensions() {
            @Override
            public boolean isVisibleInInventory(MobEffectInstance effect) {
                return effect.showIcon();
            }

            @Override
            public boolean isVisibleInGui(MobEffectInstance effect) {
                return effect.showIcon();
            }
        };
        // Effects not passed here keep their default icon visibility.
        event.registerMobEffect(hideSilent,
                MobEffects.DAMAGE_BOOST, MobEffects.LUCK, MobEffects.JUMP,
                MobEffects.DAMAGE_RESISTANCE, MobEffects.MOVEMENT_SPEED);
    }
}
