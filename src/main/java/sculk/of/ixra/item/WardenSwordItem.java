/*
 * Fire-resistant sword on the sculkerite tier (damage modifier 9 plus tier bonus, attack speed 4 −
 * 2.4 = 1.6) that runs a procedure on the target after each hit.
 */
package sculk.of.ixra.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import sculk.of.ixra.procedures.WardenSwordLivingEntityIsHitWithToolProcedure;

public class WardenSwordItem extends SwordItem {
    public WardenSwordItem() {
        super(SculkeriteSwordItem.TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(SculkeriteSwordItem.TOOL_TIER, 9f, -2.4f)).fireResistant());
    }

    @Override
    public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
        // The procedure runs after the base hurtEnemy and does not change the value returned to
        // the caller.
        WardenSwordLivingEntityIsHitWithToolProcedure.execute(entity);
        return retval;
    }
}
