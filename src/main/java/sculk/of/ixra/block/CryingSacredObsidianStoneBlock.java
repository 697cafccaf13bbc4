/*
 * Defines a solid block with bass-drum note-block sound, sculk sounds, destroy time 3 and
 * explosion resistance 20; unlike the basalt-sounding blocks, it sets no correct-tool requirement.
 */
package sculk.of.ixra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CryingSacredObsidianStoneBlock extends Block {

    public CryingSacredObsidianStoneBlock() {
        super(BlockBehaviour.Properties.of().instrument(NoteBlockInstrument.BASEDRUM).sound(SoundType.SCULK)
                .strength(3, 20f));
    }

    /**
     * Returns 15, the highest light-blocking level, whatever the state or position, so no light
     * passes through.
     */
    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }
}
