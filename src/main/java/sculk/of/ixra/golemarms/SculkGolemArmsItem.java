/*
 * A held item that the player charges by holding use. use starts the hold, and getUseDuration sets
 * a 72000-tick window. releaseUsing counts the ticks held as that duration minus the ticks left,
 * and runs GolemArmsSlam.execute for a server player once at least 54 ticks have passed.
 */
package sculk.of.ixra.golemarms;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import sculk.of.ixra.item.BossGlowName;

/** Held golem arms: charge with use, release after 2.7 s to slam. */
public class SculkGolemArmsItem extends Item {
    /** Charge, in ticks, that GolemArmsState's animation reaches before it plays out on its own (2.7 s). */
    private static final int SLAM_CHARGE_TICKS = 54;

    public SculkGolemArmsItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).fireResistant());
    }

    @Override
    public Component getName(ItemStack stack) {
        return BossGlowName.apply(super.getName(stack), BossGlowName.BLUE_BASE, BossGlowName.BLUE_GLOW);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.NONE;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        // consume reports the use as handled, so the hold keeps running until the player lets go.
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Ticks held are 72000 minus timeLeft. A timeLeft of 71946 gives 54 and slams, while 71947
        // gives 53 and does nothing. The ServerPlayer pattern means the slam runs only on the
        // server side.
        if (entity instanceof ServerPlayer player && getUseDuration(stack, entity) - timeLeft >= SLAM_CHARGE_TICKS)
            GolemArmsSlam.execute(player);
    }
}
