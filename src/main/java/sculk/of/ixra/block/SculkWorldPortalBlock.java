/*
 * Implements a two-way portal between the overworld and the sculks_of_arda:sculk_world dimension
 * on top of the vanilla nether portal block. portalSpawn fills an empty frame with portal blocks,
 * updateShape turns a portal block to air once its frame stops validating, and entityInside marks
 * an entity as standing in the portal. The game then asks getPortalDestination where to send that
 * entity; it either reuses a portal found in the target dimension or builds a new one, both
 * starting from the entity's position clamped to the target's world border.
 */
package sculk.of.ixra.block;

import java.util.Optional;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.Vec3;

import sculk.of.ixra.world.teleporter.SculkWorldPortalShape;
import sculk.of.ixra.world.teleporter.SculkWorldTeleporter;

public class SculkWorldPortalBlock extends NetherPortalBlock {
	/**
	 * Checked in getPortalDestination: from this dimension the portal leads to the overworld, from
	 * any other dimension it leads here.
	 */
	public static final ResourceKey<Level> SCULK_WORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("sculks_of_arda:sculk_world"));

	public SculkWorldPortalBlock() {
		// Strength -1 makes the block unbreakable, randomTicks lets the inherited random-tick
		// handler run, and every state emits light level 11.
		super(BlockBehaviour.Properties.of().noCollission().randomTicks().pushReaction(PushReaction.BLOCK).strength(-1.0F).sound(SoundType.GLASS).lightLevel(s -> 11).noLootTable());
	}

	/** Lights the portal in the frame around pos; false when there is no empty frame there. */
	public static boolean portalSpawn(Level world, BlockPos pos) {
		Optional<SculkWorldPortalShape> optional = SculkWorldPortalShape.findEmptyPortalShape(world, pos, Direction.Axis.X);
		// Portal blocks are placed only when a shape was found, and the same presence test is
		// returned, so the caller learns whether lighting succeeded.
		optional.ifPresent(SculkWorldPortalShape::createPortalBlocks);
		return optional.isPresent();
	}

	@Override
	public BlockState updateShape(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		Direction.Axis axis = facing.getAxis();
		Direction.Axis portalAxis = state.getValue(AXIS);
		// True for horizontal neighbours across the portal plane, e.g. north and south of an
		// X-axis portal; those changes never remove the block here and go to the parent's
		// updateShape.
		boolean sideways = portalAxis != axis && axis.isHorizontal();
		// Otherwise, if the neighbour is not itself portal and a fresh shape check at this
		// position finds the frame incomplete, the block becomes air; that change updates adjacent
		// portal blocks, which run the same check in turn, so the portal collapses block by block.
		return !sideways && !facingState.is(this) && !new SculkWorldPortalShape(world, currentPos, portalAxis).isComplete()
				? Blocks.AIR.defaultBlockState()
				: super.updateShape(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public void entityInside(BlockState state, Level world, BlockPos pos, Entity entity) {
		// With false, an entity riding another is refused; accepted entities are only recorded
		// with this portal and position, and the actual transfer happens later through
		// getPortalDestination.
		if (entity.canUsePortal(false))
			entity.setAsInsidePortal(this, pos);
	}

	@Override
	public DimensionTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) {
		// From the sculk world the exit is the overworld; from the overworld or any other
		// dimension it is the sculk world.
		ResourceKey<Level> destination = level.dimension() == SCULK_WORLD ? Level.OVERWORLD : SCULK_WORLD;
		ServerLevel target = level.getServer().getLevel(destination);
		// If the target dimension is not loaded on this server, no transition is returned and the
		// entity stays where it is.
		if (target == null)
			return null;
		WorldBorder border = target.getWorldBorder();
		// Coordinates carry over 1:1, with no nether-style scaling, and are only clamped inside
		// the target's world border.
		BlockPos exitPos = border.clampToBounds(entity.getX(), entity.getY(), entity.getZ());
		SculkWorldTeleporter teleporter = new SculkWorldTeleporter(target);
		Optional<BlockPos> found = teleporter.findClosestPortalPosition(exitPos, destination == SCULK_WORLD, border);
		BlockPos arrival;
		if (found.isPresent()) {
			arrival = found.get();
		} else {
			// A new portal takes the orientation of the one being used, falling back to X when the
			// block at pos has no axis, for example after it was removed.
			Direction.Axis axis = level.getBlockState(pos).getOptionalValue(AXIS).orElse(Direction.Axis.X);
			Optional<BlockUtil.FoundRectangle> created = teleporter.createPortal(exitPos, axis);
			// When no portal can be found or built, the transition is cancelled by returning null.
			if (created.isEmpty())
				return null;
			// The entity arrives at the lower corner of the newly built rectangle.
			arrival = created.get().minCorner;
		}
		// The entity lands on the bottom centre of the arrival block, keeping its velocity and
		// rotation, and the portal sound plays afterwards.
		return new DimensionTransition(target, Vec3.atBottomCenterOf(arrival), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(),
				DimensionTransition.PLAY_PORTAL_SOUND);
	}
}
