package sculk.of.ixra.bossheads;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Block entity shared by the floor and wall boss heads. */
public class BossHeadBlockEntity extends BlockEntity {
    public BossHeadBlockEntity(BlockPos pos, BlockState state) {
        super(BossHeadRegistry.blockEntityType(), pos, state);
    }
}
