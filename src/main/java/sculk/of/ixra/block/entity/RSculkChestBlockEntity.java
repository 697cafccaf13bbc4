/*
 * Stores 27 item slots, three rows of nine, in the shared container base and opens a
 * SculkChestGuiMenu over them.
 */
package sculk.of.ixra.block.entity;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;
import sculk.of.ixra.world.inventory.SculkChestGuiMenu;

public class RSculkChestBlockEntity extends SculksOfArdaContainerBlockEntity {
    public RSculkChestBlockEntity(BlockPos pos, BlockState state) {
        super(SculksOfArdaModBlockEntities.SCULK_CHEST.get(), pos, state, 27);
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        // Builds the menu from a new buffer that holds just this block's position, the same
        // payload the block sends when opening it.
        return new SculkChestGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(getBlockPos()));
    }
}
