/*
 * Defines a bookshelf-style block whose map colour the caller chooses, so one class can serve
 * several plank variants; it has wood sounds, strength 1.5, lava flammability, and a note block
 * placed on top of it plays bass.
 */
package sculk.of.ixra.bookshelf;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class PlankBookshelfBlock extends Block {
    public PlankBookshelfBlock(MapColor mapColor) {
        super(BlockBehaviour.Properties.of().mapColor(mapColor).instrument(NoteBlockInstrument.BASS).sound(SoundType.WOOD)
                .strength(1.5f).ignitedByLava());
    }
}
