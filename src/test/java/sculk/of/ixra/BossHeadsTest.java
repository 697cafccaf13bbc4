/*
 * Tests the boss head blocks and items through NYXAR: placement on a wall and a floor, wall
 * hitboxes turning with facing, tooltip and coloured name, and drawing as a block, as an item and
 * when worn. TestWorld builds each level and player. The last test moves a model file on disk and
 * must put it back.
 */
package sculk.of.ixra;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static sculk.of.ixra.bossheads.BossHeadType.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.ModLauncher;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import sculk.of.ixra.bossheads.*;

class BossHeadsTest {
    static { ModLauncher.load(); }
    static final Item NYX = BossHeadRegistry.item(NYXAR);

    @Test
    void placedOnTheWallAndTheFloor() {
        ServerLevel level = TestWorld.fresh(4);
        level.setBlock(new BlockPos(0, 1, 0), Blocks.STONE.defaultBlockState(), 3);
        // The player stands north of the stone, on the side of its north face.
        ServerPlayer p = TestWorld.player(level, 0.5, 1, -2.5);
        // The first pass clicks the stone's north face, making a wall head at (0, 1, -1); the
        // second clicks the top of (2, 0, 2), making a floor head at (2, 1, 2).
        for (BlockPos on : List.of(new BlockPos(0, 1, 0), new BlockPos(2, 0, 2))) {
            // A fresh stack each pass, so the second placement does not depend on what the first
            // left in hand.
            p.setItemInHand(MAIN_HAND, new ItemStack(NYX));
            NYX.useOn(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.atBottomCenterOf(on), on.getY() == 0 ? UP : NORTH, on, false)));
            // The yaw changes only after the first placement, so only the floor head's rotation of
            // 12 depends on it.
            p.setYRot(-90);
        }
        BlockPos at = new BlockPos(0, 1, -1);
        BlockState wall = level.getBlockState(at), floor = level.getBlockState(new BlockPos(2, 1, 2));
        assertTrue(wall.getBlock() instanceof BossWallHeadBlock w && w.getType() == NYXAR && level.getBlockEntity(at) instanceof BossHeadBlockEntity);
        assertEquals(NORTH, wall.getValue(BossWallHeadBlock.FACING));
        // assertSame: the block must return the type's own shape object, not an equal copy.
        assertSame(NYXAR.wallShape(NORTH), wall.getShape(level, at));
        assertSame(BossHeadRegistry.floorBlock(NYXAR), floor.getBlock());
        assertEquals(12, floor.getValue(BossHeadBlock.ROTATION));
        // A clockwise quarter turn adds 4 of 16 segments: (12 + 4) mod 16 = 0.
        assertEquals(0, floor.rotate(Rotation.CLOCKWISE_90).getValue(BossHeadBlock.ROTATION));
    }

    static double[] box(BossHeadType t, Direction d) {
        // Reads only the first box, so each wall shape is expected to be a single box.
        AABB b = t.wallShape(d).toAabbs().get(0);
        return new double[]{b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ};
    }

    @Test
    void wallShapesTurnWithTheirFacing() {
        // The NORTH box is centred in x and y (1.409 + 14.591 = 16, 2.727 + 13.273 = 16) and
        // reaches z = 1, against the stone.
        assertArrayEquals(new double[]{1.409 / 16, 2.727 / 16, 6.114 / 16, 14.591 / 16, 13.273 / 16, 1}, box(NYXAR, NORTH), 1e-9);
        for (BossHeadType t : BossHeadType.values())
            for (Direction d : Direction.Plane.HORIZONTAL) { // a quarter turn clockwise seen from above
                double[] n = box(t, d);
                // A clockwise turn maps x to 1 − z and z to x: NORTH's z range 6.114/16 to 1
                // becomes EAST's x range 0 to 9.886/16, for every type and facing.
                assertArrayEquals(new double[]{1 - n[5], n[1], n[0], 1 - n[2], n[4], n[3]}, box(t, d.getClockWise()), 1e-9, t + " " + d);
            }
    }

    @Test
    void tooltipLinesAndAnimatedName() {
        List<Component> lines = new ArrayList<>();
        NYX.appendHoverText(new ItemStack(NYX), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        assertEquals(List.of("Boss Trophy", "The hunter of shadows,", "silenced at last.", "Dropped by a defeated boss"),
                lines.stream().map(Component::getString).toList());
        Component name = NYX.getName(new ItemStack(NYX));
        assertEquals("Nyxar Head", name.getString());
        // Ten coloured siblings, as many as the characters of "Nyxar Head", space included.
        assertEquals(10, name.getSiblings().stream().filter(c -> c.getStyle().color() != null).count());
    }

    static int drawn(Consumer<BufferSource> draw) {
        BufferSource buffers = new BufferSource();
        draw.accept(buffers);
        // Sums vertices over every buffer filled, so 0 means nothing was drawn.
        return buffers.buffers.values().stream().mapToInt(b -> b.vertices.size()).sum();
    }

    @Test
    void rendersWornHidesPlayerHeadAndReloadsModels() throws Exception {
        ServerLevel level = TestWorld.fresh(2);
        ServerPlayer p = TestWorld.player(level, 0.5, 1, 0.5);
        BlockPos pos = new BlockPos(1, 1, 1);
        level.setBlock(pos, BossHeadRegistry.floorBlock(NYXAR).defaultBlockState(), 3);
        Minecraft mc = Minecraft.getInstance();
        Consumer<BufferSource> ber = b -> mc.getBlockEntityRenderDispatcher().renderItem(level.getBlockEntity(pos), new PoseStack(), b, 0, 0);
        assertTrue(drawn(ber) > 0);
        for (ItemDisplayContext ctx : List.of(ItemDisplayContext.GUI, ItemDisplayContext.HEAD))
            assertTrue(drawn(b -> IClientItemExtensions.of(NYX).getCustomRenderer().renderByItem(new ItemStack(NYX), ctx, new PoseStack(), b, 0, 0)) > 0);

        p.setItemInHand(MAIN_HAND, new ItemStack(NYX));
        // Using the head puts it in the head slot.
        NYX.use(level, p, MAIN_HAND);
        assertSame(NYX, p.getItemBySlot(EquipmentSlot.HEAD).getItem());
        PlayerModel<Player> model = new PlayerModel<>();
        new LivingEntityRenderer<Player, PlayerModel<Player>>(new EntityRendererProvider.Context(), model, 0) {
            public ResourceLocation getTextureLocation(Player e) { return null; }
        }.render(p, 0, 0, new PoseStack(), new BufferSource(), 0);
        // While the boss head is worn, both the head and hat parts must be hidden.
        assertFalse(model.head.visible || model.hat.visible);

        // Path.of on this URI needs the resource to be a plain file on disk, not inside a jar.
        Path file = Path.of(getClass().getResource("/assets/sculks_of_arda/models/block/nyxar_head_a0.json").toURI());
        Path away = file.resolveSibling("moved.away");
        Files.move(file, away);
        try {
            mc.getResourceManager().createReload();
            assertEquals(0, drawn(ber), "model file absent");
        } finally {
            // Runs even if the assertion fails, so later tests still find the model file.
            Files.move(away, file);
        }
        mc.getResourceManager().createReload();
        // Drawing must come back once the file returns and resources reload.
        assertTrue(drawn(ber) > 0);
    }
}
