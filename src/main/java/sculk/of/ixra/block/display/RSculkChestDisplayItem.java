/*
 * Block item for the given block that adds no behaviour beyond the standard BlockItem.
 */
package sculk.of.ixra.block.display;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class RSculkChestDisplayItem extends BlockItem {
    public RSculkChestDisplayItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
