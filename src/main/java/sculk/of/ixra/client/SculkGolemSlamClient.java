package sculk.of.ixra.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Sculk-Golem Grundschlag-FX (nur Klient): eine Block-Welle um den Einschlagpunkt.
 *
 * <p>Bodenbloecke (voller Kollisionsblock mit Model, darueber frei) werden radial nach Entfernung
 * gestaffelt kurz angehoben und als angehobene Kopie gerendert.
 *
 * <p>Die Wellen haengen an keinem Entity, sondern laufen bis zu ihrem Endzeitpunkt weiter.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class SculkGolemSlamClient {
	private static final double RADIUS = 14.0;
	private static final float TICKS_PER_BLOCK = 0.8f;
	private static final float HOP_TICKS = 12f;
	private static final float MAX_HEIGHT = 1.6f;
	private static final float MIN_HEIGHT = 0.3f;
	private static final int SCAN_UP = 3;
	private static final int SCAN_DOWN = 4;
	private static final int MAX_WAVES = 10;

	// ---- STRONG: weiteres und hoeheres Anheben ----
	private static final double STRONG_RADIUS = 20.0;
	private static final float STRONG_TICKS_PER_BLOCK = 0.45f;
	private static final float STRONG_HOP_TICKS = 12f;
	private static final float STRONG_MAX_HEIGHT = 3.6f;
	private static final float STRONG_MIN_HEIGHT = 1.5f;
	// Nachfolgende Wellen starten verzoegert und fallen niedriger aus als die vorherige.
	private static final float STRONG_SECOND_WAVE_DELAY = 8f;
	private static final float STRONG_THIRD_WAVE_DELAY = 16f;
	private static final float STRONG_SECOND_WAVE_SCALE = 0.85f;
	private static final float STRONG_THIRD_WAVE_SCALE = 0.5f;
	private static final float NORMAL_SECOND_WAVE_DELAY = 6f;
	private static final float NORMAL_SECOND_WAVE_SCALE = 0.5f;

	/**
	 * Delay in ticks after the wave start, and height in blocks.
	 */
	private record Hop(BlockPos pos, float delay, float height) {
	}

	private record Wave(float startTime, float endTime, float hopTicks, List<Hop> hops) {
	}

	private static final List<Wave> WAVES = new ArrayList<>();
	private static final Map<BlockPos, Float> LIFTS = new HashMap<>();

	public static void onSlam(double x, double y, double z, int shakeTicks, boolean strong) {
		onSlam(x, y, z, shakeTicks, strong, 1.0f);
	}

	/** Slam-FX; {@code scale} skaliert Radius und Hoehe der starken Wellen. */
	public static void onSlam(double x, double y, double z, int shakeTicks, boolean strong, float scale) {
		ShadowHunterScreenShakeClient.startShake(shakeTicks);
		if (strong) {
			// eine grosse Welle + zwei verzoegerte, schwaechere Nachwellen
			double radius = STRONG_RADIUS * scale;
			float maxHeight = STRONG_MAX_HEIGHT * scale;
			float minHeight = STRONG_MIN_HEIGHT * scale;
			startWave(x, y, z, radius, STRONG_TICKS_PER_BLOCK, STRONG_HOP_TICKS,
					maxHeight, minHeight, 0f);
			startWave(x, y, z, radius, STRONG_TICKS_PER_BLOCK, STRONG_HOP_TICKS,
					maxHeight * STRONG_SECOND_WAVE_SCALE, minHeight * STRONG_SECOND_WAVE_SCALE, STRONG_SECOND_WAVE_DELAY);
			startWave(x, y, z, radius, STRONG_TICKS_PER_BLOCK, STRONG_HOP_TICKS,
					maxHeight * STRONG_THIRD_WAVE_SCALE, minHeight * STRONG_THIRD_WAVE_SCALE, STRONG_THIRD_WAVE_DELAY);
		} else {
			// NORMAL: eine Welle + eine verzoegerte, halb so hohe Nachwelle
			startWave(x, y, z, RADIUS, TICKS_PER_BLOCK, HOP_TICKS, MAX_HEIGHT, MIN_HEIGHT, 0f);
			startWave(x, y, z, RADIUS, TICKS_PER_BLOCK, HOP_TICKS,
					MAX_HEIGHT * NORMAL_SECOND_WAVE_SCALE, MIN_HEIGHT * NORMAL_SECOND_WAVE_SCALE, NORMAL_SECOND_WAVE_DELAY);
		}
	}

	/**
	 * Eine Welle planen: sammelt die Surface-Bloecke im Radius und setzt pro Block Delay und
	 * Hoehe (radial gestaffelt). Zeitbasis = aktuelle Game-Time + {@code startDelay}, damit
	 * nachgestaffelte Wellen ihr Muster spaeter starten.
	 */
	private static void startWave(double cx, double cy, double cz, double radius,
								  float ticksPerBlock, float hopTicks, float maxHeight, float minHeight, float startDelay) {
		Minecraft mc = Minecraft.getInstance();
		Level level = mc.level;
		if (level == null) {
			return;
		}

		// Only blocks from 3 above to 4 below the impact height can count as surface.
		int topY = Mth.floor(cy) + SCAN_UP;
		int bottomY = Mth.floor(cy) - SCAN_DOWN;
		List<Hop> hops = new ArrayList<>();

		// Loop over the bounding square; the circle test uses the block centres.
		int r = Mth.ceil(radius);
		for (int x = Mth.floor(cx) - r; x <= Mth.floor(cx) + r; x++) {
			for (int z = Mth.floor(cz) - r; z <= Mth.floor(cz) + r; z++) {
				double dx = (x + 0.5) - cx;
				double dz = (z + 0.5) - cz;
				double dist = Math.sqrt(dx * dx + dz * dz);
				if (dist > radius) {
					continue;
				}
				BlockPos surface = findSurface(level, x, z, topY, bottomY);
				if (surface == null) {
					continue;
				}
				// Falloff is 1 at the centre and 0 at the radius edge. For example, dist 7 and
				// radius 14 give 0.5^1.1 ≈ 0.47, so a normal wave lifts 0.3 + 1.3 * 0.47 ≈ 0.91
				// blocks before the variation.
				float falloff = (float) Math.pow(1.0 - dist / radius, 1.1);
				float height = minHeight + (maxHeight - minHeight) * falloff;
				// bis +/-20% Variation, deterministisch je Block
				float rnd = ((x * 73856093 ^ z * 19349663) & 0xFF) / 255.0f;
				height *= 0.8f + 0.4f * rnd;
				hops.add(new Hop(surface, (float) (dist * ticksPerBlock), height));
			}
		}
		// Empty scans add no wave and so do not push anything out of the cap.
		if (hops.isEmpty()) {
			return;
		}
		float start = level.getGameTime() + startDelay;
		// End is the time for the wave front to reach the radius, plus one hop, plus 2 ticks of
		// margin. A normal wave gives 14 * 0.8 + 12 + 2 = 25.2 ticks after its start.
		float end = start + (float) (radius * ticksPerBlock) + hopTicks + 2;
		// Drop the oldest wave at the cap. A strong slam adds three waves, so a few strong slams
		// in a row push out earlier ones.
		if (WAVES.size() >= MAX_WAVES) {
			WAVES.remove(0);
		}
		WAVES.add(new Wave(start, end, hopTicks, hops));
	}

	private static BlockPos findSurface(Level level, int x, int z, int topY, int bottomY) {
		// Scan top-down, so the highest matching block wins.
		for (int y = topY; y >= bottomY; y--) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockState s = level.getBlockState(pos);
			if (s.isAir() || s.getRenderShape() != RenderShape.MODEL) {
				continue;
			}
			if (!s.isCollisionShapeFullBlock(level, pos)) {
				continue;
			}
			BlockPos above = pos.above();
			// Only collision above is checked, so grass or flowers on top do not block the lift.
			if (!level.getBlockState(above).getCollisionShape(level, above).isEmpty()) {
				continue;
			}
			return pos;
		}
		return null;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) {
			// Without a level all waves are dropped, so none carry over into the next world.
			WAVES.clear();
			return;
		}
		float now = mc.level.getGameTime();
		for (Iterator<Wave> it = WAVES.iterator(); it.hasNext(); ) {
			// A wave is removed only once it is strictly past its end time.
			if (it.next().endTime() < now) {
				it.remove();
			}
		}
	}

	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES || WAVES.isEmpty()) {
			return;
		}
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) {
			return;
		}
		float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(true);
		Vec3 camPos = event.getCamera().getPosition();
		PoseStack poseStack = event.getPoseStack();
		MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();
		float time = mc.level.getGameTime() + partialTick;
		boolean drew = false;

		// Hoehe je Block = Maximum ueber alle aktiven Wellen, damit ueberlappende Wellen
		// denselben Block nur einmal zeichnen.
		LIFTS.clear();
		for (Wave wave : WAVES) {
			for (Hop hop : wave.hops()) {
				// t runs 0..1 over one hop; outside that range the block is not lifted.
				float t = (time - wave.startTime() - hop.delay()) / wave.hopTicks();
				if (t <= 0f || t >= 1f) {
					continue;
				}
				float arc = Mth.sin(t * (float) Math.PI); // 0..1..0
				// 2a - a^2: bleibt laenger nahe der vollen Hoehe als der reine Sinusbogen
				float lift = hop.height() * (2f * arc - arc * arc);
				LIFTS.merge(hop.pos(), lift, Math::max);
			}
		}

		for (Map.Entry<BlockPos, Float> e : LIFTS.entrySet()) {
			BlockPos pos = e.getKey();
			// The state is read again each frame, so blocks removed since the scan are skipped.
			BlockState state = mc.level.getBlockState(pos);
			if (state.isAir() || state.getRenderShape() != RenderShape.MODEL) {
				continue;
			}
			poseStack.pushPose();
			poseStack.translate(pos.getX() - camPos.x, pos.getY() - camPos.y + e.getValue(), pos.getZ() - camPos.z);
			// um die Blockmitte minimal vergroessern
			poseStack.translate(0.5, 0.5, 0.5);
			poseStack.scale(1.006f, 1.006f, 1.006f);
			poseStack.translate(-0.5, -0.5, -0.5);
			// Licht ueber dem Block nehmen; der feste Block selbst ist unbeleuchtet
			int light = LevelRenderer.getLightColor(mc.level, pos.above());
			mc.getBlockRenderer().renderSingleBlock(state, poseStack, bufferSource, light, OverlayTexture.NO_OVERLAY);
			poseStack.popPose();
			drew = true;
		}
		// Flush only when at least one block was drawn.
		if (drew) {
			bufferSource.endBatch();
		}
	}
}
