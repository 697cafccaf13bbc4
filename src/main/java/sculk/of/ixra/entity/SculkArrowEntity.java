/*
 * An arrow projectile of the SCULK_ARROW type. One constructor is for creation by entity type; the
 * other is for a shooter firing it with its pickup and weapon stacks.
 */
package sculk.of.ixra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import sculk.of.ixra.init.SculksOfArdaModEntities;
import sculk.of.ixra.init.SculksOfArdaModItems;

public class SculkArrowEntity extends AbstractArrow {

    public SculkArrowEntity(EntityType<? extends SculkArrowEntity> type, Level level) {
        super(type, level);
    }

    public SculkArrowEntity(LivingEntity shooter, Level level, ItemStack pickup, ItemStack weapon) {
        super(SculksOfArdaModEntities.SCULK_ARROW.get(), shooter, level, pickup, weapon);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        // Gives a fresh sculk arrow stack as the default pickup item.
        return new ItemStack(SculksOfArdaModItems.SCULK_ARROW_ITEM.get());
    }
}
