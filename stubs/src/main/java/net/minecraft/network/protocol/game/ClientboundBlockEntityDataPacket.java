// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: only what Sculks of Arda calls.
package net.minecraft.network.protocol.game;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket {
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(CompoundTag tag) {
        this.tag = tag;
    }

    // The stand-in's HolderLookup.Provider carries nothing, so none is passed to getUpdateTag.
    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
        return new ClientboundBlockEntityDataPacket(blockEntity.getUpdateTag(null));
    }

    public CompoundTag getTag() {
        return tag;
    }
}
