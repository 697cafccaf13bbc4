/*
 * Sword that owns the tier shared by the black birch plank tools: wood-level values from
 * SculkPlanksSwordItem.woodTier, repaired with black birch planks. Damage modifier 3, speed 4 −
 * 2.4 = 1.6.
 */
package sculk.of.ixra.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

public class BlackbirchplanksswordItem extends SwordItem {
    static final Tier TOOL_TIER = SculkPlanksSwordItem.woodTier(SculksOfArdaModBlocks.BLACK_BIRCH_PLANKS);

    public BlackbirchplanksswordItem() {
        super(TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(TOOL_TIER, 3f, -2.4f)));
    }
}
