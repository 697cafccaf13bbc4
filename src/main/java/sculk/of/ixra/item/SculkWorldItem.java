/*
 * Item with 64 durability that tries to create a portal in the block next to the clicked face, and
 * loses one durability point only when SculkWorldPortalBlock.portalSpawn reports success.
 */
package sculk.of.ixra.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import sculk.of.ixra.block.SculkWorldPortalBlock;

public class SculkWorldItem extends Item {
	public SculkWorldItem() {
		super(new Item.Properties().rarity(Rarity.COMMON).durability(64));
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Player entity = context.getPlayer();
		BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
		ItemStack itemstack = context.getItemInHand();
		Level world = context.getLevel();
		// Order matters: portalSpawn runs only once a player exists and the target block is empty;
		// any failure passes without touching durability and leaves the click to other handlers.
		if (entity == null || !world.isEmptyBlock(pos) || !SculkWorldPortalBlock.portalSpawn(world, pos))
			return InteractionResult.PASS;
		itemstack.hurtAndBreak(1, entity, LivingEntity.getSlotForHand(context.getHand()));
		return InteractionResult.SUCCESS;
	}
}
