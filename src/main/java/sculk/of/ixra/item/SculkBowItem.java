/*
 * Bow with 576 durability that accepts sculk arrow items as well as vanilla arrow ammo, and always
 * fires a SculkArrowEntity whatever ammo was drawn.
 */
package sculk.of.ixra.item;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import sculk.of.ixra.entity.SculkArrowEntity;
import sculk.of.ixra.init.SculksOfArdaModItems;

public class SculkBowItem extends BowItem {
    public SculkBowItem() {
        super(new Item.Properties().durability(576));
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return ARROW_ONLY.or(stack -> stack.is(SculksOfArdaModItems.SCULK_ARROW_ITEM.get()));
    }

    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        // copyWithCount(1) gives the arrow its own one-item stack, so it never shares the ammo
        // stack that is being drawn from.
        SculkArrowEntity arrow = new SculkArrowEntity(shooter, level, ammo.copyWithCount(1), weapon);
        arrow.setCritArrow(isCrit);
        return arrow;
    }
}
