package sculk.of.ixra.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import sculk.of.ixra.entity.ShadowHunterCloneRing;
import sculk.of.ixra.entity.ShadowHunterEntity;
import sculk.of.ixra.init.SculksOfArdaModEntities;

/**
 * Schattenjaeger: Klon-Ring-Render (nur Klient).
 * Solange ein Boss im Klon-Modus ist, werden halbtransparente Puppen im Ring um sein Klon-Ziel
 * gezeichnet.
 *
 * <p>Gleiche Technik wie der Nachbild-Schweif ({@link ShadowHunterAfterimageClient}):
 * echter Renderer mit einer geteilten Puppe je Boss-ID, Transparenz ueber {@code setShaderColor}.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class ShadowHunterCloneClient {
	private static final float CLONE_ALPHA = 0.35f;

	/**
	 * Keyed by the boss entity ID.
	 */
	private static final Map<Integer, ShadowHunterEntity> PUPPETS = new HashMap<>();

	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
			return;
		}
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		if (mc.level == null || player == null || player.isSpectator()) {
			// Without a level or player, or in spectator mode, all puppets are dropped.
			PUPPETS.clear();
			return;
		}

		float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(true);
		Vec3 camPos = event.getCamera().getPosition();
		PoseStack poseStack = event.getPoseStack();
		MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();
		Map<Integer, Boolean> seen = new HashMap<>();

		for (Entity e : mc.level.entitiesForRendering()) {
			if (!(e instanceof ShadowHunterEntity boss) || !boss.isAlive() || !boss.isCloneMode()) {
				continue;
			}
			// Marked before the target check, so the puppet survives frames with no valid target.
			seen.put(boss.getId(), true);

			// Ringziel ist das synchronisierte Klon-Ziel des Bosses.
			Entity ringTarget = mc.level.getEntity(boss.getEntityData().get(ShadowHunterEntity.CLONE_TARGET));
			if (!(ringTarget instanceof LivingEntity) || !ringTarget.isAlive()) {
				continue;
			}

			// Positionen zwischen den Ticks interpolieren
			double bx = Mth.lerp(partialTick, boss.xo, boss.getX());
			double bz = Mth.lerp(partialTick, boss.zo, boss.getZ());
			double px = Mth.lerp(partialTick, ringTarget.xo, ringTarget.getX());
			double py = Mth.lerp(partialTick, ringTarget.yo, ringTarget.getY());
			double pz = Mth.lerp(partialTick, ringTarget.zo, ringTarget.getZ());
			// Ringradius und Startwinkel aus Boss- und Zielposition
			double radius = ShadowHunterCloneRing.radiusFor(bx, bz, px, pz);
			double base = ShadowHunterCloneRing.angleOf(bx, bz, px, pz);

			// Geteilte Puppe je Boss; Erscheinung und Animation werden vom Boss uebernommen.
			ShadowHunterEntity puppet = PUPPETS.computeIfAbsent(boss.getId(),
					id -> new ShadowHunterEntity(SculksOfArdaModEntities.SHADOW_HUNTER.get(), mc.level));
			puppet.setTexture(boss.getRenderTexture());
			puppet.getEntityData().set(ShadowHunterEntity.PHASE, boss.getPhase());
			puppet.getEntityData().set(ShadowHunterEntity.PHASE_AGE,
					boss.getEntityData().get(ShadowHunterEntity.PHASE_AGE));
			// Render runs several frames per tick. The walk animation is advanced only when the
			// boss tick changes, otherwise it would speed up with the frame rate.
			boolean newTick = puppet.tickCount != boss.tickCount;
			puppet.tickCount = boss.tickCount;
			puppet.setSprinting(boss.isSprinting());
			if (newTick)
				puppet.walkAnimation.update(boss.walkAnimation.speed(), 1.0f); // identische Laufanimation, einmal je Tick

			// Puppen stehen immer aufrecht auf dem Boden.
			puppet.setSurface(Direction.UP);
			puppet.snapSurfaceQuat();

			EntityRenderer<? super ShadowHunterEntity> renderer = mc.getEntityRenderDispatcher().getRenderer(puppet);

			// 7 Ghosts im 45-Grad-Raster; Platz 0 bleibt frei
			for (int k = 1; k < ShadowHunterCloneRing.POINTS; k++) {
				Vec3 p = ShadowHunterCloneRing.point(mc.level, px, py, pz, radius, base + k * ShadowHunterCloneRing.STEP);
				// Points with no valid position get no ghost.
				if (p == null) {
					continue;
				}
				// alle Ghosts schauen nach innen zum Ringziel
				float yaw = (float) (Mth.atan2(pz - p.z, px - p.x) * (180.0 / Math.PI)) - 90.0f;

				// One puppet is shared by all ghosts, so position and every rotation field must be
				// overwritten before each draw.
				puppet.setPos(p.x, p.y, p.z);
				puppet.setYRot(yaw);
				puppet.yRotO = yaw;
				puppet.yBodyRot = yaw;
				puppet.yBodyRotO = yaw;
				puppet.yHeadRot = yaw;
				puppet.yHeadRotO = yaw;

				poseStack.pushPose();
				poseStack.translate(p.x - camPos.x, p.y - camPos.y, p.z - camPos.z);
				int packedLight = LevelRenderer.getLightColor(mc.level, BlockPos.containing(p.x, p.y, p.z));
				RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, CLONE_ALPHA);
				renderer.render(puppet, yaw, partialTick, poseStack, bufferSource, packedLight);
				bufferSource.endBatch(); // unter dem Tint zeichnen, bevor er zurueckgesetzt wird
				RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // Tint zuruecksetzen
				poseStack.popPose();
			}
		}

		// Puppets of bosses not seen this frame, or no longer in clone mode, are dropped.
		PUPPETS.keySet().removeIf(id -> !seen.containsKey(id));
	}
}
