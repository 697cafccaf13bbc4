package sculk.of.ixra.world.teleporter;

import com.google.common.collect.ImmutableSet;

import java.util.Comparator;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

import sculk.of.ixra.init.SculksOfArdaModBlocks;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SculkWorldTeleporter {
	/**
	 * Null until the registry event below runs; the portal search and creation both dereference
	 * it, so neither may be called before registration.
	 */
	public static Holder<PoiType> poi = null;

	@SubscribeEvent
	public static void registerPointOfInterest(RegisterEvent event) {
		event.register(Registries.POINT_OF_INTEREST_TYPE, registerHelper -> {
			PoiType poiType = new PoiType(
							ImmutableSet.copyOf(SculksOfArdaModBlocks.SCULK_WORLD_PORTAL.get().getStateDefinition().getPossibleStates()), 0, 1);
			registerHelper.register(ResourceLocation.parse("sculks_of_arda:sculk_world_portal"), poiType);
			poi = BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(poiType);
		});
	}

	private final ServerLevel level;

	public SculkWorldTeleporter(ServerLevel level) {
		this.level = level;
	}

	public Optional<BlockPos> findClosestPortalPosition(BlockPos pos, boolean nearby, WorldBorder worldBorder) {
		PoiManager poiManager = this.level.getPoiManager();
		int range = nearby ? 16 : 128;
		poiManager.ensureLoadedAndValid(this.level, pos, range);
		return poiManager
						.getInSquare(holder -> holder.is(poi.unwrapKey().get()), pos, range, PoiManager.Occupancy.ANY)
						.map(PoiRecord::getPos).filter(worldBorder::isWithinBounds)
						.filter(candidatePos -> this.level.getBlockState(candidatePos).hasProperty(BlockStateProperties.HORIZONTAL_AXIS))
						.min(Comparator.<BlockPos>comparingDouble(portalPos -> portalPos.distSqr(pos)).thenComparingInt(Vec3i::getY));
	}

	private static final int PORTAL_WIDTH = 7;
	private static final int PORTAL_HEIGHT = 4;

	public Optional<BlockUtil.FoundRectangle> createPortal(BlockPos pos, Direction.Axis axis) {
		WorldBorder worldborder = this.level.getWorldBorder();
		Direction rightDir = Direction.get(Direction.AxisDirection.POSITIVE, axis);
		BlockPos corner = this.findVerticalPortalCorner(pos, worldborder, rightDir);
		boolean forcedSite = false;
		if (corner == null) {
			corner = this.findSurfaceCorner(pos, worldborder, rightDir);
			forcedSite = true;
		}
		if (corner == null)
			return Optional.empty();

		// Only a forced surface site is reshaped; a found pocket is used as it stands.
		if (forcedSite)
			this.prepareSurfaceSite(corner, rightDir);

		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

		// Frame: PORTAL_WIDTH x PORTAL_HEIGHT interior with a one-block reinforced deepslate border.
		for (int w = -1; w <= PORTAL_WIDTH; w++) {
			for (int h = -1; h <= PORTAL_HEIGHT; h++) {
				cursor.setWithOffset(corner, w * rightDir.getStepX(), h, w * rightDir.getStepZ());
				boolean isEdge = w == -1 || w == PORTAL_WIDTH || h == -1 || h == PORTAL_HEIGHT;
				if (isEdge)
					this.level.setBlockAndUpdate(cursor, Blocks.REINFORCED_DEEPSLATE.defaultBlockState());
				else
					this.level.setBlockAndUpdate(cursor, Blocks.AIR.defaultBlockState());
			}
		}

		BlockState portalState = SculksOfArdaModBlocks.SCULK_WORLD_PORTAL.get().defaultBlockState().setValue(NetherPortalBlock.AXIS, axis);
		for (int w = 0; w < PORTAL_WIDTH; w++) {
			for (int h = 0; h < PORTAL_HEIGHT; h++) {
				cursor.setWithOffset(corner, w * rightDir.getStepX(), h, w * rightDir.getStepZ());
				// Flag 18 sends the change to clients but skips neighbour shape updates, so portal
				// blocks placed one by one are not broken by checks on half-filled neighbours.
				this.level.setBlock(cursor, portalState, 18);
				// Each portal block is added as a point of interest right away so
				// findClosestPortalPosition can see the new portal.
				this.level.getPoiManager().add(cursor, poi);
			}
		}

		// The rectangle covers only the 7 by 4 interior, from its bottom corner.
		return Optional.of(new BlockUtil.FoundRectangle(corner.immutable(), PORTAL_WIDTH, PORTAL_HEIGHT));
	}

	/**
	 * Finds a surface site: the portal stands upright with its bottom row at the
	 * highest motion-blocking surface across the frame footprint, clamped to the
	 * build height.
	 */
	@Nullable
	private BlockPos findSurfaceCorner(BlockPos target, WorldBorder worldborder, Direction rightDir) {
		BlockPos clamped = worldborder.clampToBounds(target);
		Direction depthDir = rightDir.getClockWise();
		// Centre the portal's width on the target column.
		final int half = 3;
		// With half = 3, the target column is the fourth of seven, the middle one.
		final int startX = clamped.getX() - rightDir.getStepX() * half;
		final int startZ = clamped.getZ() - rightDir.getStepZ() * half;
		int minY = this.level.getMinBuildHeight() + 6;
		// Keeps two spare blocks above the top border; with a build limit of 320, maxY is 313 and
		// the top border lands at 317.
		int maxY = this.level.getMaxBuildHeight() - PORTAL_HEIGHT - 3;
		if (maxY < minY)
			return null;
		// Bottom of the frame must clear the highest surface over the footprint.
		int surface = minY;
		for (int w = -1; w <= PORTAL_WIDTH; w++) {
			// The footprint is 9 wide and 5 deep, centred on the portal plane.
			for (int d = -2; d <= 2; d++) {
				int x = startX + w * rightDir.getStepX() + d * depthDir.getStepX();
				int z = startZ + w * rightDir.getStepZ() + d * depthDir.getStepZ();
				if (!worldborder.isWithinBounds(new BlockPos(x, clamped.getY(), z)))
					return null;
				// Loads the chunk so the heightmap read below reflects generated terrain.
				this.level.getChunk(x >> 4, z >> 4);
				surface = Math.max(surface, this.level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z));
			}
		}
		// surface starts at minY, so the clamp only caps it from above.
		return new BlockPos(startX, Mth.clamp(surface, minY, maxY), startZ);
	}

	/**
	 * Clears the space on both sides of the portal plane and lays a deepslate
	 * floor beneath the site, filling open blocks below down to solid ground.
	 */
	private void prepareSurfaceSite(BlockPos corner, Direction rightDir) {
		Direction depthDir = rightDir.getClockWise();
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		BlockState air = Blocks.AIR.defaultBlockState();
		BlockState floor = Blocks.DEEPSLATE.defaultBlockState();
		for (int w = -1; w <= PORTAL_WIDTH; w++) {
			for (int d = -2; d <= 2; d++) {
				int ox = w * rightDir.getStepX() + d * depthDir.getStepX();
				int oz = w * rightDir.getStepZ() + d * depthDir.getStepZ();
				// The portal plane itself is left to the frame; only the sides are cleared.
				for (int h = 0; h <= PORTAL_HEIGHT; h++) {
					if (d == 0)
						continue;
					cursor.setWithOffset(corner, ox, h, oz);
					this.level.setBlock(cursor, air, 18);
				}
				// Floor at h == -1, then fill open blocks below until solid ground.
				for (int h = -1; h >= -41; h--) {
					if (d == 0 && h == -1)
						continue; // the frame's bottom row goes here
					cursor.setWithOffset(corner, ox, h, oz);
					BlockState state = this.level.getBlockState(cursor);
					boolean open = state.isAir() || state.canBeReplaced() || !state.getFluidState().isEmpty();
					if (h != -1 && !open)
						break; // reached solid ground; stop filling this column
					this.level.setBlock(cursor, floor, 18);
				}
			}
		}
	}

	/**
	 * Searches nearby columns for the closest open pocket that fits the frame.
	 */
	@Nullable
	private BlockPos findVerticalPortalCorner(BlockPos pos, WorldBorder worldborder, Direction rightDir) {
		BlockPos clamped = worldborder.clampToBounds(pos);
		int minY = this.level.getMinBuildHeight() + 6;
		// One block more headroom than the surface search; with a build limit of 320, maxY is 314
		// and the top border sits at 318.
		int maxY = this.level.getMaxBuildHeight() - PORTAL_HEIGHT - 2;
		if (maxY < minY)
			return null;
		int searchRadius = 8;
		int verticalRadius = 16;
		BlockPos bestSpot = null;
		double bestDist = Double.MAX_VALUE;
		for (int dx = -searchRadius; dx <= searchRadius; dx++) {
			for (int dz = -searchRadius; dz <= searchRadius; dz++) {
				int x = clamped.getX() + dx;
				int z = clamped.getZ() + dz;
				if (!worldborder.isWithinBounds(new BlockPos(x, clamped.getY(), z)))
					continue;
				// Closest open pocket in this column, scanning upward: the first at or above the target height ends the scan.
				for (int dy = -verticalRadius; dy <= verticalRadius; dy++) {
					int y = Mth.clamp(clamped.getY() + dy, minY, maxY);
					BlockPos candidate = new BlockPos(x, y, z);
					if (this.isOpenPocket(candidate, rightDir)) {
						double dist = candidate.distSqr(clamped);
						if (dist < bestDist) {
							bestDist = dist;
							bestSpot = candidate;
						}
						if (dy >= 0)
							break;
					}
				}
				// Distance zero means the target itself fits, and no later column can beat it.
				if (bestDist == 0.0)
					return bestSpot;
			}
		}
		return bestSpot;
	}

	/**
	 * True if the whole frame area (interior and border) is replaceable and dry,
	 * with a non-replaceable block beneath every column of the bottom row.
	 */
	private boolean isOpenPocket(BlockPos corner, Direction rightDir) {
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
		for (int w = -1; w <= PORTAL_WIDTH; w++) {
			for (int h = -1; h <= PORTAL_HEIGHT; h++) {
				cursor.setWithOffset(corner, w * rightDir.getStepX(), h, w * rightDir.getStepZ());
				if (!this.canPortalReplaceBlock(cursor))
					return false;
			}
			// Needs a block just under the frame's bottom row.
			cursor.setWithOffset(corner, w * rightDir.getStepX(), -2, w * rightDir.getStepZ());
			// A fluid counts as support here, because canPortalReplaceBlock rejects any block
			// holding fluid.
			if (this.canPortalReplaceBlock(cursor))
				return false;
		}
		return true;
	}

	private boolean canPortalReplaceBlock(BlockPos.MutableBlockPos pos) {
		BlockState blockState = this.level.getBlockState(pos);
		// Waterlogged blocks fail too, since their fluid state is not empty.
		return blockState.canBeReplaced() && blockState.getFluidState().isEmpty();
	}
}
