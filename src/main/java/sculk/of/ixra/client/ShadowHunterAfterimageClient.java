/*
 * Draws a fading trail of translucent Shadow Hunter copies along a dash path. spawnTrail fills the
 * shared static GHOSTS list with evenly spaced Ghost entries, and each entry holds its own puppet
 * entity. The client tick ages every ghost and drops it once it reaches the lifetime. The
 * after-entities render pass draws each remaining puppet with the real entity renderer, under a
 * per-ghost alpha tint.
 */
package sculk.of.ixra.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import sculk.of.ixra.entity.ShadowHunterEntity;
import sculk.of.ixra.init.SculksOfArdaModEntities;

/**
 * Schattenjaeger: Nachbild-Schweif (nur Klient). Eine Reihe halbtransparenter Duplikate entlang
 * der Dash-Strecke, gezeichnet mit dem echten Schattenjaeger-Renderer, die ueber ihre Lebenszeit
 * ausblenden.
 *
 * <p>Die Duplikate sind Puppen-Entities, die nie der Welt hinzugefuegt werden.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class ShadowHunterAfterimageClient {
	/**
	 * Ghosts are removed when their age reaches this value, which is also the age at which alpha
	 * falls to zero.
	 */
	private static final int LIFETIME_TICKS = 14;
	private static final int TRAIL_COUNT = 7;
	private static final float MAX_ALPHA = 0.4f;

	private static final class Ghost {
		final double x;
		final double y;
		final double z;
		final float yRot;
		final float xRot;
		int age;
		final ShadowHunterEntity puppet;

		/**
		 * Current and previous rotation fields get the same value, so the renderer's interpolation
		 * yields one fixed pose at any partial tick.
		 */
		Ghost(double x, double y, double z, float yRot, float xRot, String texture, int initialAge, int surface) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.yRot = yRot;
			this.xRot = xRot;
			this.age = initialAge;
			this.puppet = new ShadowHunterEntity(SculksOfArdaModEntities.SHADOW_HUNTER.get(), Minecraft.getInstance().level);
			this.puppet.setPos(x, y, z);
			this.puppet.setYRot(yRot);
			this.puppet.setXRot(xRot);
			this.puppet.yRotO = yRot;
			this.puppet.xRotO = xRot;
			this.puppet.yBodyRot = yRot;
			this.puppet.yBodyRotO = yRot;
			this.puppet.yHeadRot = yRot;
			this.puppet.yHeadRotO = yRot;
			this.puppet.setTexture(texture);
			this.puppet.setSurface(Direction.from3DDataValue(surface));
			this.puppet.snapSurfaceQuat();
		}

		/** Lineares Ausblenden ueber die Lebenszeit. */
		float alpha(float partialTick) {
			// Example: age 7 with partialTick 0.5 gives t = 7.5 / 14 ≈ 0.536, so alpha = 0.464 *
			// 0.4 ≈ 0.186.
			float t = (this.age + partialTick) / LIFETIME_TICKS;
			return Math.max(0.0F, 1.0F - t) * MAX_ALPHA;
		}
	}

	private static final List<Ghost> GHOSTS = new ArrayList<>();

	/**
	 * Schweif entlang der Strecke {@code (fromX,fromY,fromZ) -> (toX,toY,toZ)} legen. Ghosts nahe
	 * dem Startpunkt beginnen aelter und verblassen dadurch frueher.
	 */
	public static void spawnTrail(double fromX, double fromY, double fromZ, double toX, double toY, double toZ, float yRot, float xRot, String texture, int count, int surface) {
		if (Minecraft.getInstance().level == null) {
			return;
		}
		// A count below 2 is raised to 2, so the divisor safeCount - 1 is never zero and both
		// endpoints always get a ghost.
		int safeCount = Math.max(2, count);
		for (int i = 0; i < safeCount; i++) {
			double t = (double) i / (safeCount - 1);
			double gx = fromX + (toX - fromX) * t;
			double gy = fromY + (toY - fromY) * t;
			double gz = fromZ + (toZ - fromZ) * t;
			// The start point (t = 0) begins at age 9 and the end point (t = 1) at age 0. With 7
			// ghosts, the middle one (t = 0.5) starts at age 4.
			int initialAge = (int) ((1.0D - t) * 9.1D);
			GHOSTS.add(new Ghost(gx, gy, gz, yRot, xRot, texture, initialAge, surface));
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		if (GHOSTS.isEmpty()) {
			return;
		}
		for (Iterator<Ghost> it = GHOSTS.iterator(); it.hasNext(); ) {
			Ghost g = it.next();
			// Age is raised before the check, so a ghost starting at age 9 is removed on its fifth
			// tick.
			g.age++;
			if (g.age >= LIFETIME_TICKS) {
				it.remove();
			}
		}
	}

	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES || GHOSTS.isEmpty()) {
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
		// A single renderer is looked up from the first puppet and reused, since every puppet has
		// the same entity type.
		EntityRenderer<? super ShadowHunterEntity> renderer = mc.getEntityRenderDispatcher().getRenderer(GHOSTS.get(0).puppet);

		for (Ghost g : GHOSTS) {
			float alpha = g.alpha(partialTick);
			// Ghosts that are almost fully faded are skipped instead of drawn.
			if (alpha <= 0.01F) {
				continue;
			}
			poseStack.pushPose();
			poseStack.translate(g.x - camPos.x, g.y - camPos.y, g.z - camPos.z);
			// Light is sampled at the block containing the ghost's position.
			int packedLight = LevelRenderer.getLightColor(mc.level, BlockPos.containing(g.x, g.y, g.z));
			// The tint only affects vertices flushed while it is set, which is why each ghost ends
			// its own batch before the color is reset.
			RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
			renderer.render(g.puppet, g.yRot, partialTick, poseStack, bufferSource, packedLight);
			bufferSource.endBatch(); // unter dem Tint zeichnen, bevor er zurueckgesetzt wird
			RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
			poseStack.popPose();
		}
		bufferSource.endBatch();
	}
}
