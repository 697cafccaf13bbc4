// Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent: only what Sculks of Arda calls.
package net.neoforged.neoforge.event;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BlockEntityTypeAddBlocksEvent extends Event implements IModBusEvent {
    public void modify(BlockEntityType<?> blockEntityType, Block... blocksToAdd) {
        Set<Block> blocks = new HashSet<>(blockEntityType.getValidBlocks());
        Collections.addAll(blocks, blocksToAdd);
        blockEntityType.validBlocks = blocks;
    }
}
