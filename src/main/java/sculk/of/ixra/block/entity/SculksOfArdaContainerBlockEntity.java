/*
 * Provides the shared item storage for the mod's container block entities: a fixed-size list of
 * stacks, sized by the subclass and saved to or loaded from NBT through ContainerHelper. The slot
 * count chosen in the constructor sets getContainerSize, and loading rebuilds the list at that
 * same size.
 */
package sculk.of.ixra.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SculksOfArdaContainerBlockEntity extends BaseContainerBlockEntity {
    /**
     * Replaced wholesale by setItems and loadAdditional, so a reference to an older list will not
     * see later changes.
     */
    private NonNullList<ItemStack> items;

    protected SculksOfArdaContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override
    public Component getDefaultName() {
        // Uses the block's own name as the container title.
        return getBlockState().getBlock().getName();
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clears every slot before loading, so slots missing from the tag come back empty instead
        // of keeping old stacks; the size comes from the current list, for example 27 for the
        // chest.
        this.items = NonNullList.withSize(getContainerSize(), ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items, registries);
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, items, registries);
    }
}
