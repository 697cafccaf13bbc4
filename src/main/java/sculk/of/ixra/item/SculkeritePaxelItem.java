/*
 * A digging tool on the Sculkerite sword's tier that mines quickly only blocks in the
 * sculks_of_arda:mineable/paxel tag, and whose dropped item survives fire and lava.
 */
package sculk.of.ixra.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class SculkeritePaxelItem extends DiggerItem {
    /** Pickaxe, axe and shovel blocks together (data/sculks_of_arda/tags/block/mineable/paxel.json). */
    private static final TagKey<Block> MINEABLE_WITH_PAXEL = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("sculks_of_arda", "mineable/paxel"));

    public SculkeritePaxelItem() {
        // 6 is added to the tier's damage bonus; attack speed −2.8 on the base 4 leaves 1.2
        // attacks per second.
        super(SculkeriteSwordItem.TOOL_TIER, MINEABLE_WITH_PAXEL, new Item.Properties().attributes(DiggerItem.createAttributes(SculkeriteSwordItem.TOOL_TIER, 6f, -2.8f)).fireResistant());
    }
}
