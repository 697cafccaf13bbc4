/*
 * Holds three item slots through the shared container base and opens an AdvancedFurnaceGuiMenu
 * over them.
 */
package sculk.of.ixra.block.entity;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;
import sculk.of.ixra.world.inventory.AdvancedFurnaceGuiMenu;

public class AdvancedFurnaceBlockEntity extends SculksOfArdaContainerBlockEntity {
    public AdvancedFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(SculksOfArdaModBlockEntities.ADVANCED_FURNACE.get(), pos, state, 3);
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        // Builds the server-side menu with a fresh buffer holding only this block's position, the
        // same data the block writes when it asks to open the menu.
        return new AdvancedFurnaceGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(getBlockPos()));
    }
}
