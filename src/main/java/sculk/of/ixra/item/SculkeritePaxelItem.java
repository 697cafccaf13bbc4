package sculk.of.ixra.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;

public class SculkeritePaxelItem extends DiggerItem {
    public SculkeritePaxelItem() {
        super(SculkeriteSwordItem.TOOL_TIER, BlockTags.MINEABLE_WITH_PICKAXE, new Item.Properties().attributes(DiggerItem.createAttributes(SculkeriteSwordItem.TOOL_TIER, 6f, -2.8f)).fireResistant());
    }
}
