/*
 * Defines leaves with grass sounds and strength 0.2; randomTicks enables the inherited leaf decay
 * handling, and noOcclusion keeps neighbouring faces visible.
 */
package sculk.of.ixra.block;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class WisteryaLeavesBlock extends LeavesBlock {
    public WisteryaLeavesBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).strength(0.2f).randomTicks().noOcclusion().ignitedByLava());
    }
}
