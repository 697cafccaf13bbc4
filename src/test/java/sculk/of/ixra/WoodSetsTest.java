/*
 * Places the mod's wooden chests, barrels and signs in fresh test levels and checks that they plug
 * into the game's own machinery. Chests must expose a block item handler spanning a double chest,
 * barrels and every sign shape must get vanilla block entity types through the place helper, and
 * the chest item must render with the mod's own texture.
 */
package sculk.of.ixra;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.level.block.entity.BlockEntityType.*;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.barrel.SculksOfArdaBarrels;
import sculk.of.ixra.chest.SculksOfArdaChests;
import sculk.of.ixra.init.SculksOfArdaModItems;
import sculk.of.ixra.sign.SculksOfArdaSigns;

class WoodSetsTest {
    @Test
    void chestsExposeSingleAndDoubleHandlers() {
        ServerLevel level = TestWorld.fresh(4);
        var player = TestWorld.player(level, 0.5, 1, -2.5);
        Item chest = SculksOfArdaChests.WISTERYA.item.get();
        // Chests at x 0 and 1 touch and can join into a double chest; x 3 leaves a gap at 2 and
        // stays single. useOn takes the chest from the player's hand, hence the refill each pass.
        for (int x : new int[]{0, 1, 3}) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(chest));
            chest.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(x + .5, 1, .5), Direction.UP, new BlockPos(x, 0, 0), false)));
        }
        var cap = Capabilities.ItemHandler.BLOCK;
        Item piece = SculksOfArdaModItems.SCULK_PIECE.get();
        assertEquals(54, level.getCapability(cap, new BlockPos(0, 1, 0), null).getSlots());
        level.getCapability(cap, new BlockPos(0, 1, 0), null).insertItem(40, new ItemStack(piece), false);
        // Slot 40 lies past the first 27; inserting through x 0 and reading through x 1 shows both
        // positions share one inventory.
        assertTrue(level.getCapability(cap, new BlockPos(1, 1, 0), null).getStackInSlot(40).is(piece));
        assertEquals(27, level.getCapability(cap, new BlockPos(3, 1, 0), null).getSlots());
    }

    @Test
    void barrelsAndSignsJoinVanillaBlockEntityTypes() {
        ServerLevel level = TestWorld.fresh(1);
        for (var set : SculksOfArdaBarrels.ALL)
            assertSame(BARREL, place(level, set.block.get()));
        for (var set : SculksOfArdaSigns.ALL) {
            assertSame(SIGN, place(level, set.sign.get()));
            assertSame(SIGN, place(level, set.wallSign.get()));
            assertSame(HANGING_SIGN, place(level, set.hangingSign.get()));
            assertSame(HANGING_SIGN, place(level, set.wallHangingSign.get()));
            assertTrue(Sheets.SIGN_MATERIALS.containsKey(set.woodType));
        }
    }

    /**
     * Always places at the origin, over the previous block; a block without a block entity throws
     * a NullPointerException here.
     */
    static Object place(ServerLevel level, Block block) {
        level.setBlock(BlockPos.ZERO, block.defaultBlockState(), 3);
        return level.getBlockEntity(BlockPos.ZERO).getType();
    }

    @Test
    void chestItemDrawsThroughArdaChestRenderer() {
        ModLauncher.load();
        var stack = new ItemStack(SculksOfArdaChests.BLACK_BIRCH.item.get());
        var buffers = new MultiBufferSource.BufferSource();
        IClientItemExtensions.of(stack.getItem()).getCustomRenderer().renderByItem(stack, ItemDisplayContext.GUI, new PoseStack(), buffers, 0xF000F0, 0);
        var own = RenderType.entityCutout(ResourceLocation.parse("sculks_of_arda:entity/chest/black_birch_chest"));
        // The vertices must land in the cutout buffer for the mod's own black birch chest texture.
        assertFalse(buffers.getBuffer(own).vertices.isEmpty());
    }
}
