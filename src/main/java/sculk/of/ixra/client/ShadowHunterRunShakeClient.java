/*
 * Makes the blocks under a running ShadowHunterEntity shake on the client. Each client tick finds
 * every living boss in phase 2 that is not in clone mode, stands on the ground with surface UP and
 * moves fast enough, and records the non-air blocks under its feet in SHAKING with an expiry tick;
 * expired entries are then removed. At the AFTER_ENTITIES render stage, each recorded block is
 * drawn again as a shifted, slightly enlarged copy whose shake shrinks as its expiry approaches.
 */
package sculk.of.ixra.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import sculk.of.ixra.entity.ShadowHunterEntity;

/**
 * Phase 2: while the boss runs on the ground, the blocks directly under it
 * shake back and forth for a short time. Per-block offset is a function of
 * block position and game time so neighbouring blocks move out of sync.
 */
@EventBusSubscriber(Dist.CLIENT)
public class ShadowHunterRunShakeClient {
    /**
     * Horizontal distance in blocks covered since the previous tick, measured from xo/zo; e.g. dx
     * 0.15, dz 0.1 gives about 0.1803 and passes.
     */
    private static final double MIN_SPEED_PER_TICK = 0.18;
    private static final int SHAKE_TICKS = 12;
    private static final double FOOTPRINT = 0.6;
    /**
     * Largest offsets in blocks, reached only while fade is 1.
     */
    private static final float MAX_SHIFT_XZ = 0.035F;
    private static final float MAX_SHIFT_Y = 0.045F;

    /**
     * Block position to the game tick its shake ends. The tick handler writes it and the render
     * handler only reads it.
     */
    private static final Map<BlockPos, Long> SHAKING = new HashMap<>();

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) {
            // Dropping all entries when there is no level keeps old positions from carrying into
            // the next world.
            SHAKING.clear();
            return;
        }
        long now = mc.level.getGameTime();

        for (Entity e : mc.level.entitiesForRendering()) {
            if (!(e instanceof ShadowHunterEntity boss)) {
                continue;
            }
            if (!boss.isAlive() || !boss.isPhase2() || boss.isCloneMode()) {
                continue;
            }
            if (!boss.onGround() || boss.getSurface() != Direction.UP) {
                continue;
            }
            double dx = boss.getX() - boss.xo;
            double dz = boss.getZ() - boss.zo;
            if (Math.sqrt(dx * dx + dz * dz) < MIN_SPEED_PER_TICK) {
                continue;
            }
            // Block layer just below the boss's feet.
            int y = Mth.floor(boss.getY() - 0.2);
            // Covers 2 or 3 columns per axis: x 10.3 spans 9..10, x 10.5 spans 9..11.
            for (int x = Mth.floor(boss.getX() - FOOTPRINT);
                 x <= Mth.floor(boss.getX() + FOOTPRINT); x++) {
                for (int z = Mth.floor(boss.getZ() - FOOTPRINT);
                     z <= Mth.floor(boss.getZ() + FOOTPRINT); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (mc.level.getBlockState(pos).isAir()) {
                        continue;
                    }
                    // Putting an existing key moves its expiry forward, so a block stays at full
                    // shake while the boss keeps running over it.
                    SHAKING.put(pos, now + SHAKE_TICKS);
                }
            }
        }

        Iterator<Map.Entry<BlockPos, Long>> it = SHAKING.entrySet().iterator();
        while (it.hasNext()) {
            // Strict comparison keeps an entry through its expiry tick, when its fade is already
            // near 0.
            if (it.next().getValue() < now) {
                it.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES || SHAKING.isEmpty()) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) {
            return;
        }
        float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(true);
        Vec3 camPos = event.getCamera().getPosition();
        PoseStack poseStack = event.getPoseStack();
        var bufferSource = mc.renderBuffers().bufferSource();
        long now = mc.level.getGameTime();
        float time = now + partialTick;
        boolean drew = false;

        for (var entry : SHAKING.entrySet()) {
            BlockPos pos = entry.getKey();
            BlockState state = mc.level.getBlockState(pos);
            // State is read again each frame, so a block broken or changed since it was marked is
            // skipped.
            if (state.isAir() || state.getRenderShape() != RenderShape.MODEL) {
                continue;
            }
            // Expiry 112 at time 106.5 gives 5.5 / 12, about 0.46.
            float fade = Mth.clamp((entry.getValue() - time) / SHAKE_TICKS, 0.0F, 1.0F);
            float seed = (pos.getX() * 7 + pos.getY() * 13 + pos.getZ() * 17) * 0.37F;
            // High-frequency shake with phase-shifted axes so neighbouring
            // blocks jitter out of sync.
            float sx = Mth.sin(time * 2.9F + seed) * MAX_SHIFT_XZ * fade;
            // Absolute value lifts the block only upward, never into the block below.
            float sy = Math.abs(Mth.sin(time * 3.3F + seed * 1.7F)) * MAX_SHIFT_Y * fade;
            float sz = Mth.sin(time * 3.1F + seed * 2.3F) * MAX_SHIFT_XZ * fade;

            poseStack.pushPose();
            poseStack.translate(pos.getX() - camPos.x + sx, pos.getY() - camPos.y + sy,
                    pos.getZ() - camPos.z + sz);
            // Scale the block slightly about its centre.
            poseStack.translate(0.5, 0.5, 0.5);
            // The real block still renders in place, and this copy is 0.3% larger about its
            // centre.
            poseStack.scale(1.003F, 1.003F, 1.003F);
            poseStack.translate(-0.5, -0.5, -0.5);
            // Light is sampled from the position above, not from inside the block.
            int light = net.minecraft.client.renderer.LevelRenderer.getLightColor(mc.level, pos.above());
            mc.getBlockRenderer().renderSingleBlock(state, poseStack, bufferSource, light,
                    net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY);
            poseStack.popPose();
            drew = true;
        }
        if (drew) {
            // Flushes the block geometry only when at least one block was drawn.
            bufferSource.endBatch();
        }
    }
}
