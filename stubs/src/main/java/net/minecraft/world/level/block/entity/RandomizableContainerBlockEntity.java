// Stand-in for Minecraft's RandomizableContainerBlockEntity: only what Sculks of Arda calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    /**
     * A plain string here; Minecraft keeps a loot table key and also saves a seed.
     */
    protected String lootTable;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected boolean tryLoadLootTable(CompoundTag tag) {
        lootTable = tag.contains("LootTable") ? tag.getString("LootTable") : null;
        return lootTable != null;
    }

    protected boolean trySaveLootTable(CompoundTag tag) {
        if (lootTable == null)
            return false;
        tag.putString("LootTable", lootTable);
        return true;
    }
}
