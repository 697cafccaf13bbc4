package sculk.of.ixra.block;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AncientCreakingGrassBlock extends BushBlock {
    public AncientCreakingGrassBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().noCollission().replaceable());
    }
}
