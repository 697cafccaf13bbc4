/*
 * Measures a horizontal opening framed by reinforced deepslate and can fill it with sculk world
 * portal blocks. The constructor walks down to the floor, then left to the frame to find the
 * bottom-left inner cell, then right for the width and up for the height, counting any portal
 * blocks already inside. findEmptyPortalShape, isValid, isComplete and createPortalBlocks then
 * work only from those results.
 */
package sculk.of.ixra.world.teleporter;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

/** An empty inside of 2 to 21 wide and 3 to 21 high within a reinforced deepslate frame, on one horizontal axis. */
public class SculkWorldPortalShape {
	private static final int MIN_WIDTH = 2;
	private static final int MAX_WIDTH = 21;
	private static final int MIN_HEIGHT = 3;
	private static final int MAX_HEIGHT = 21;
	private final LevelAccessor level;
	private final Direction.Axis axis;
	private final Direction rightDir;
	private int numPortalBlocks;
	@Nullable
	private BlockPos bottomLeft;
	private int height;
	private final int width;

	public static Optional<SculkWorldPortalShape> findEmptyPortalShape(LevelAccessor level, BlockPos pos, Direction.Axis preferred) {
		// The preferred axis goes first; any other value, Y included, tries Z first. Only a valid
		// shape with no portal blocks inside is returned.
		for (Direction.Axis axis : preferred == Direction.Axis.X ? new Direction.Axis[]{Direction.Axis.X, Direction.Axis.Z} : new Direction.Axis[]{Direction.Axis.Z, Direction.Axis.X}) {
			SculkWorldPortalShape shape = new SculkWorldPortalShape(level, pos, axis);
			if (shape.isValid() && shape.numPortalBlocks == 0)
				return Optional.of(shape);
		}
		return Optional.empty();
	}

	public SculkWorldPortalShape(LevelAccessor level, BlockPos pos, Direction.Axis axis) {
		this.level = level;
		this.axis = axis;
		this.rightDir = axis == Direction.Axis.X ? Direction.WEST : Direction.SOUTH;
		this.bottomLeft = this.calculateBottomLeft(pos);
		// No frame was found to the left, so a width of 1 marks the shape invalid. When the width
		// is out of range, the height stays 0.
		if (this.bottomLeft == null) {
			this.bottomLeft = pos;
			this.width = 1;
			this.height = 1;
		} else {
			this.width = this.calculateWidth();
			if (this.width > 0)
				this.height = this.calculateHeight();
		}
	}

	@Nullable
	private BlockPos calculateBottomLeft(BlockPos pos) {
		int minY = Math.max(this.level.getMinBuildHeight(), pos.getY() - MAX_HEIGHT);
		// Sinks through air or portal cells to the floor, at most 21 blocks and never below the
		// build limit.
		while (pos.getY() > minY && isEmpty(this.level.getBlockState(pos.below())))
			pos = pos.below();
		Direction left = this.rightDir.getOpposite();
		// The frame is hit at step distance+1, so pos moves to the last inner cell; a scan result
		// of 0 gives -1 and null.
		int distance = this.getDistanceUntilEdgeAboveFrame(pos, left) - 1;
		return distance < 0 ? null : pos.relative(left, distance);
	}

	private int calculateWidth() {
		int width = this.getDistanceUntilEdgeAboveFrame(this.bottomLeft, this.rightDir);
		return width >= MIN_WIDTH && width <= MAX_WIDTH ? width : 0;
	}

	/**
	 * Returns the step, up to 21, at which a frame block is hit, provided every empty cell before
	 * it stands on frame. Any other block, a gap in the floor or no frame within 22 cells gives 0.
	 * Example: an opening 4 wide, scanned right from its bottom-left cell, hits frame at 4.
	 */
	private int getDistanceUntilEdgeAboveFrame(BlockPos pos, Direction direction) {
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		for (int i = 0; i <= MAX_WIDTH; i++) {
			cursor.set(pos).move(direction, i);
			BlockState state = this.level.getBlockState(cursor);
			if (!isEmpty(state)) {
				if (isFrame(state))
					return i;
				break;
			}
			if (!isFrame(this.level.getBlockState(cursor.move(Direction.DOWN))))
				break;
		}
		return 0;
	}

	private int calculateHeight() {
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		int height = this.getDistanceUntilTop(cursor);
		// Example: an opening 3 tall stops the row scan at 3, and row 3 must then be frame across
		// the whole width.
		return height >= MIN_HEIGHT && height <= MAX_HEIGHT && this.hasTopFrame(cursor, height) ? height : 0;
	}

	private boolean hasTopFrame(BlockPos.MutableBlockPos cursor, int height) {
		for (int i = 0; i < this.width; i++) {
			cursor.set(this.bottomLeft).move(Direction.UP, height).move(this.rightDir, i);
			if (!isFrame(this.level.getBlockState(cursor)))
				return false;
		}
		return true;
	}

	private int getDistanceUntilTop(BlockPos.MutableBlockPos cursor) {
		for (int i = 0; i < MAX_HEIGHT; i++) {
			// Each row needs frame just outside both sides and only empty cells between; corner
			// blocks are never required, here or in hasTopFrame.
			cursor.set(this.bottomLeft).move(Direction.UP, i).move(this.rightDir, -1);
			if (!isFrame(this.level.getBlockState(cursor)))
				return i;
			cursor.set(this.bottomLeft).move(Direction.UP, i).move(this.rightDir, this.width);
			if (!isFrame(this.level.getBlockState(cursor)))
				return i;
			for (int j = 0; j < this.width; j++) {
				cursor.set(this.bottomLeft).move(Direction.UP, i).move(this.rightDir, j);
				BlockState state = this.level.getBlockState(cursor);
				if (!isEmpty(state))
					return i;
				if (state.is(SculksOfArdaModBlocks.SCULK_WORLD_PORTAL.get()))
					this.numPortalBlocks++;
			}
		}
		return MAX_HEIGHT;
	}

	private static boolean isEmpty(BlockState state) {
		return state.isAir() || state.is(SculksOfArdaModBlocks.SCULK_WORLD_PORTAL.get());
	}

	private static boolean isFrame(BlockState state) {
		return state.is(Blocks.REINFORCED_DEEPSLATE);
	}

	public boolean isValid() {
		return this.bottomLeft != null && this.width >= MIN_WIDTH && this.width <= MAX_WIDTH && this.height >= MIN_HEIGHT && this.height <= MAX_HEIGHT;
	}

	public void createPortalBlocks() {
		BlockState state = SculksOfArdaModBlocks.SCULK_WORLD_PORTAL.get().defaultBlockState().setValue(NetherPortalBlock.AXIS, this.axis);
		// Needs a valid shape: the box spans width by height from bottomLeft. Flag 18 is
		// UPDATE_CLIENTS plus UPDATE_KNOWN_SHAPE, so clients get the change without neighbour
		// updates.
		BlockPos.betweenClosed(this.bottomLeft, this.bottomLeft.relative(Direction.UP, this.height - 1).relative(this.rightDir, this.width - 1))
				.forEach(pos -> this.level.setBlock(pos, state, 18));
	}

	public boolean isComplete() {
		// Every inner cell held a portal block during the scan; a 2 by 3 opening needs 6.
		return this.isValid() && this.numPortalBlocks == this.width * this.height;
	}
}
