// Stand-in for Minecraft's BlockPlaceContext: only what Sculks of Arda calls.
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        this(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
    }

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
        super(level, player, hand, stack, hitResult);
        this.relativePos = hitResult.getBlockPos().relative(hitResult.getDirection());
        this.replaceClicked = level.getBlockState(hitResult.getBlockPos()).canBeReplaced(this);
    }

    @Override
    public BlockPos getClickedPos() {
        return replaceClicked ? super.getClickedPos() : relativePos;
    }

    public boolean canPlace() {
        return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced(this);
    }

    public Direction[] getNearestLookingDirections() {
        double pitch = Math.toRadians(getPlayer().getXRot()), yaw = Math.toRadians(getPlayer().getYRot());
        double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
        Direction[] directions = Direction.values();
        Arrays.sort(directions, Comparator.comparingDouble(d -> -(d.getStepX() * x + d.getStepY() * y + d.getStepZ() * z)));
        if (replaceClicked)
            return directions;
        Direction against = getClickedFace().getOpposite();
        int i = Arrays.asList(directions).indexOf(against);
        System.arraycopy(directions, 0, directions, 1, i);
        directions[0] = against;
        return directions;
    }
}
