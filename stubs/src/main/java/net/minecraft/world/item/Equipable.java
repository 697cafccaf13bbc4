// Stand-in for Minecraft's Equipable: only what Sculks of Arda calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
    EquipmentSlot getEquipmentSlot();

    default InteractionResultHolder<ItemStack> swapWithEquipmentSlot(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        ItemStack worn = player.getItemBySlot(getEquipmentSlot());
        // Unlike Minecraft, a worn item with Curse of Binding does not block the swap here.
        if (ItemStack.isSameItemSameComponents(held, worn) && held.getCount() == worn.getCount())
            return InteractionResultHolder.fail(held);
        ItemStack equipped = held.copy();
        if (!player.isCreative())
            held.setCount(0);
        player.setItemSlot(getEquipmentSlot(), equipped);
        return InteractionResultHolder.sidedSuccess(worn.isEmpty() ? held : worn.copy(), level.isClientSide());
    }
}
