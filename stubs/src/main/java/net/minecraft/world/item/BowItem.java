// Stand-in for Minecraft's BowItem: only what Sculks of Arda calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class BowItem extends ProjectileWeaponItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Here the bow fails without ammo even in creative mode, while Minecraft lets players with
        // infinite materials draw anyway.
        if (findAmmo(player).isEmpty())
            return InteractionResultHolder.fail(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player))
            return;
        ItemStack ammo = findAmmo(player);
        float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
        if (ammo.isEmpty() || power < 0.1F)
            return;
        if (!level.isClientSide()) {
            Projectile projectile = createProjectile(level, player, stack, ammo, power == 1.0F);
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.0F, 1.0F);
            level.addFreshEntity(projectile);
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
        }
        // The Infinity enchantment is not considered here, while Minecraft keeps a plain arrow
        // when the bow has it.
        if (!player.isCreative())
            ammo.shrink(1);
    }

    private ItemStack findAmmo(Player player) {
        for (InteractionHand hand : new InteractionHand[]{InteractionHand.OFF_HAND, InteractionHand.MAIN_HAND})
            if (getAllSupportedProjectiles().test(player.getItemInHand(hand)))
                return player.getItemInHand(hand);
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++)
            if (getAllSupportedProjectiles().test(inventory.getItem(i)))
                return inventory.getItem(i);
        return ItemStack.EMPTY;
    }

    public static float getPowerForTime(int charge) {
        float f = charge / 20.0F;
        return Math.min((f * f + f * 2.0F) / 3.0F, 1.0F);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }
}
