/*
 * Stores nine item slots in the shared container base and pairs them with a
 * DeepslateDispenserGUIMenu.
 */
package sculk.of.ixra.block.entity;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.init.SculksOfArdaModBlockEntities;
import sculk.of.ixra.world.inventory.DeepslateDispenserGUIMenu;

public class DeepslateDispenserBlockEntity extends SculksOfArdaContainerBlockEntity {
    public DeepslateDispenserBlockEntity(BlockPos pos, BlockState state) {
        super(SculksOfArdaModBlockEntities.DEEPSLATE_DISPENSER.get(), pos, state, 9);
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory) {
        // The server-side menu gets a new buffer containing only this block's position, mirroring
        // the extra data written when the block opens the menu.
        return new DeepslateDispenserGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(getBlockPos()));
    }
}
