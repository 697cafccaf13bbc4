package sculk.of.ixra.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

/**
 * Dibuja las barras de los jefes personalizados de Sculks of Arda.
 * El escalado y la animación viven en una sola matriz de pose.
 * Las texturas vienen de un mapa clave de nombre -> estilo, así añadir un jefe
 * es escribir una línea con sus PNG.
 * Cuando entra en fase 2 la barra se difumina entre las dos texturas
 * en lugar de cambiar de golpe.
 * Los efectos vivos de cada barra se pintan con código sobre el relleno.
 * El frame nunca pasa de su tamaño nativo; en pantallas estrechas se encoge.
 */
@EventBusSubscriber(Dist.CLIENT)
public class CustomBossBarOverlay {

    private enum FxKind {NONE, NYXAR, GOLEM, WARDEN}

    private record Layers(ResourceLocation background, ResourceLocation fill,
                          ResourceLocation frame) {
    }

    private static ResourceLocation tex(String name) {
        return ResourceLocation.parse("sculks_of_arda:textures/screens/" + name + ".png");
    }

    private static Layers layers(String prefix, String suffix) {
        return new Layers(tex(prefix + "_background" + suffix),
                tex(prefix + "_fill" + suffix),
                tex(prefix + "_frame" + suffix));
    }

    private record Style(Layers phase1, Layers phase2, FxKind fx) {
    }

    private static final Map<String, Style> STYLES = Map.of(
            "entity.sculks_of_arda.shadow_hunter",
            new Style(
                    new Layers(tex("nyxar_bar_background"), tex("nyxar_bar_fill_phase1"),
                            tex("nyxar_bar_frame_phase1")),
                    new Layers(tex("nyxar_bar_background_phase2"), tex("nyxar_bar_fill_phase2"),
                            tex("nyxar_bar_frame_phase2")),
                    FxKind.NYXAR),
            "entity.sculks_of_arda.sculk_boss_1_t",
            new Style(layers("sculk_golem_bar", ""), null, FxKind.GOLEM),
            "entity.sculks_of_arda.radioactive_warden",
            new Style(layers("radioactive_warden_bar", ""), null, FxKind.WARDEN)
    );
    private static final int FRAME_W = 428;
    private static final int FRAME_H = 34;
    private static final int BAR_W = 364;
    private static final int BAR_H = 10;
    private static final int BAR_OFFSET_X = 32;
    private static final int BAR_OFFSET_Y = 12;
    private static final class FxState {
        float ghost;        // fantasma que sigue con retraso
        float lastProgress; // para detectar caída (golpe)
        float lastUpdate;
        float lastSeen;
        float hitTime = -1000f;
        float shakeUntil = -1000f;
        float shakeAmp = 1f;
        float flashStart = -1000f;  // crossfade nyxar
        float waveStart = -1000f;   // onda de golpe del Golem del Sculk
        int waveX;
        boolean phase2;
    }

    /**
     * Un estado por jefe, no por nombre, así dos iguales no se pisan.
     */
    private static final Map<UUID, FxState> FX = new HashMap<>();

    /**
     * Caída mínima de barra para contar un golpe.
     */
    private static final float HIT_MIN_DROP = 0.0015f;

    private static float ghostDelay(FxKind k) {
        return k == FxKind.GOLEM ? 14f : 8f;
    }

    private static float ghostCatchup(FxKind k) {
        return k == FxKind.WARDEN ? 0.28f : 0.14f;
    }

    private static float shakeTicks(FxKind k, boolean bigHit) {
        return switch (k) {
            case GOLEM -> bigHit ? 8f : 6f;
            case WARDEN -> bigHit ? 7f : 5f;
            default -> bigHit ? 8f : 5f;
        };
    }

    private static float shakeStrength(FxKind k, boolean bigHit) {
        return k == FxKind.GOLEM ? 1f : (bigHit ? 2f : 1f);
    }

    /**
     * PRNG sin estado para partículas: idéntico cada frame.
     */
    private static int hash(int a, int b) {
        return (a * 73856093 ^ b * 19349663 ^ 0x5bd1e995) & 0x7fffffff;
    }

    private static FxState fxState(UUID id, float progress, int fillW,
                                   boolean phase2, float now, FxKind kind) {
        FX.values().removeIf(o -> o.lastSeen < now - 200f || o.lastSeen > now + 5f);

        FxState st = FX.get(id);
        if (st == null) {
            st = new FxState();
            st.ghost = progress;
            st.lastProgress = progress;
            st.lastUpdate = now;
            st.phase2 = phase2;
            FX.put(id, st);
        }

        float dt = Mth.clamp(now - st.lastUpdate, 0f, 5f);
        st.lastUpdate = now;
        st.lastSeen = now;

        // Golpe: la barra cayó → fantasma rezagado + sacudida + onda (Golem).
        float drop = st.lastProgress - progress;
        if (drop > HIT_MIN_DROP) {
            boolean big = drop > 0.02f;
            st.hitTime = now;
            st.shakeUntil = now + shakeTicks(kind, big);
            st.shakeAmp = shakeStrength(kind, big);
            if (kind == FxKind.GOLEM) {
                st.waveStart = now;
                st.waveX = fillW;
            }
        }
        st.lastProgress = progress;

        // Fantasma: salta hacia arriba al instante, baja solo tras el retraso.
        if (progress >= st.ghost) {
            st.ghost = progress;
        } else if (now - st.hitTime > ghostDelay(kind)) {
            float diff = st.ghost - progress;
            st.ghost -= Math.max(diff * Math.min(1f, dt * ghostCatchup(kind)),
                    HIT_MIN_DROP * dt);
            if (st.ghost < progress) st.ghost = progress;
        }

        // Cambio de fase: crossfade + destello + empuje de sacudida.
        if (phase2 != st.phase2) {
            st.phase2 = phase2;
            st.flashStart = now;
            st.shakeUntil = now + 10f;
            st.shakeAmp = 2f;
        }
        return st;
    }

    private static int argb(float alpha, int rgb) {
        return (Mth.clamp((int) (alpha * 255f), 0, 255) << 24) | (rgb & 0xFFFFFF);
    }

    private static void drawGhost(GuiGraphics g, FxState st, int fillW,
                                  boolean phase2, float now, FxKind kind) {
        int ghostW = Mth.clamp(Mth.ceil(BAR_W * st.ghost), 0, BAR_W);
        if (ghostW <= fillW) return;
        int x0 = BAR_OFFSET_X + fillW;
        int x1 = BAR_OFFSET_X + ghostW;
        // Persistencia larga, luego se funde.
        float fresh = Mth.clamp(1f - (now - st.hitTime - ghostDelay(kind)) / 40f,
                0f, 1f);
        float a = 0.55f + 0.35f * fresh;
        int top;
        int bot;
        switch (kind) {
            case GOLEM -> {
                top = 0xD8FFF8;
                bot = 0x1FADA6;
            }
            case WARDEN -> {
                top = 0xF4FF9A;
                bot = 0x6AB300;
            }
            default -> {
                top = phase2 ? 0xF2DCFF : 0xCFFFFF;
                bot = phase2 ? 0x9A5CE0 : 0x2FB5C8;
            }
        }
        g.fillGradient(x0, BAR_OFFSET_Y, x1, BAR_OFFSET_Y + BAR_H,
                argb(a, top), argb(a * 0.8f, bot));
        g.fill(x1 - 1, BAR_OFFSET_Y, x1, BAR_OFFSET_Y + BAR_H, argb(a, 0xFFFFFF));
    }

    private static void drawSpeedFx(GuiGraphics g, FxState st, int fillW,
                                    float progress, boolean phase2, float now) {
        if (fillW <= 0) return;
        int tint = phase2 ? 0xF0D8FF : 0xCFFFFF;

        // Líneas de velocidad en diagonal que recorren el relleno,
        // hechas de segmentos de 2px.
        final float SPEED_PERIOD = 36f;
        final float SPEED_LEN = 18f;
        float t = (now % SPEED_PERIOD) / SPEED_PERIOD;
        float head = t * (fillW + SPEED_LEN + 12) - SPEED_LEN;
        for (int row = 0; row < BAR_H; row++) {
            float slant = (BAR_H - 1 - row) * 1.3f;
            for (int i = 0; i < (int) SPEED_LEN; i += 2) {
                int x = Math.round(head + i - slant);
                if (x < 0 || x + 2 > fillW) continue;
                // Rampa suave: asciende hasta ~72% de la longitud, luego
                // cae abrupto hasta el borde trasero.
                float prof = i < 13
                        ? (i + 1) / 13f
                        : (SPEED_LEN - i) / 5f;
                float a = 0.42f * Mth.clamp(prof, 0f, 1f);
                g.fill(BAR_OFFSET_X + x, BAR_OFFSET_Y + row,
                        BAR_OFFSET_X + x + 2, BAR_OFFSET_Y + row + 1, argb(a, tint));
            }
        }

        // Frente centelleante con halo.
        float flick = 0.75f + 0.25f * Mth.sin(now * 2.1f) * Mth.sin(now * 0.7f + 1.0f);
        int ex = BAR_OFFSET_X + fillW;
        g.fill(ex - 1, BAR_OFFSET_Y, ex, BAR_OFFSET_Y + BAR_H,
                argb(flick, 0xFFFFFF));
        for (int k = 2; k <= 5; k++) {
            g.fill(ex - k, BAR_OFFSET_Y, ex - k + 1, BAR_OFFSET_Y + BAR_H,
                    argb(0.34f * flick / k * 2f, tint));
        }

        // Urgencia: con poca vida el relleno late cada vez más rápido.
        if (progress < 0.25f) {
            float urgency = 1f + (0.25f - progress) * 12f;
            float pulse = 0.5f + 0.5f * Mth.sin(now * 0.55f * urgency);
            g.fill(BAR_OFFSET_X, BAR_OFFSET_Y, BAR_OFFSET_X + fillW,
                    BAR_OFFSET_Y + BAR_H, argb(0.05f + 0.18f * pulse, 0xFFFFFF));
        }
    }

    private static void drawFlash(GuiGraphics g, FxState st, boolean phase2, float now) {
        float t = (now - st.flashStart) / 14f;
        if (t < 0f || t >= 1f) return;
        float a = (1f - t) * (1f - t) * 0.8f;
        g.fill(BAR_OFFSET_X, BAR_OFFSET_Y, BAR_OFFSET_X + BAR_W, BAR_OFFSET_Y + BAR_H,
                argb(a, phase2 ? 0xE9CFFF : 0xFFFFFF));
    }

    private static void drawGolemFx(GuiGraphics g, FxState st, int fillW,
                                    float progress, float now) {
        if (fillW <= 0) return;
        int bx = BAR_OFFSET_X;
        int by = BAR_OFFSET_Y;

        // Pulso de las runas: el latido se acelera al morir.
        float period = progress < 0.25f ? 24f + progress * 104f : 50f;
        float ph = (now % period) / period;
        float sn = Mth.sin(ph * (float) (Math.PI * 2));
        float beat = sn > 0f ? sn * sn * sn : 0f;
        g.fill(bx, by, bx + fillW, by + BAR_H,
                argb(0.05f + 0.20f * beat, 0x63F4F4));

        // Ondas de impacto al recibir daño, desde el borde del hueco.
        for (int w = 0; w < 2; w++) {
            float delay = w == 0 ? 0f : 7f;
            float strength = w == 0 ? 1f : 0.5f;
            float age = now - st.waveStart - delay;
            if (age < 0f || age >= 30f) continue;
            float pos = st.waveX - age * (st.waveX + 8f) / 30f;
            float fade = (1f - age / 30f) * strength;
            int cx = Math.round(pos);
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx;
                if (x < 0 || x >= fillW) continue;
                float prof = 1f - Math.abs(dx) / 5f;
                g.fill(bx + x, by, bx + x + 1, by + BAR_H,
                        argb(0.60f * prof * fade, 0xAFFDFA));
            }
        }

        // Chispas de energía que titilan sobre el relleno.
        if (fillW > 6) {
            for (int slot = 0; slot < 8; slot++) {
                int len = 22 + slot * 6;
                int cyc = (int) (now / len);
                float q = (now % len) / len;
                int x = hash(slot, cyc) % fillW;
                int y = hash(slot + 31, cyc) % BAR_H;
                float s = Mth.sin(q * (float) Math.PI);
                g.fill(bx + x, by + y, bx + x + 1, by + y + 1,
                        argb(0.95f * s * s, 0xF6FFFD));
            }
        }
    }

    private static void drawWardenFx(GuiGraphics g, FxState st, int fillW,
                                     float progress, float now) {
        if (fillW <= 0) return;
        int bx = BAR_OFFSET_X;
        int by = BAR_OFFSET_Y;

        // Bandas de contaminación: color radiactivo que ondula sobre el relleno.
        for (int x = 0; x < fillW; x += 2) {
            int x2 = Math.min(x + 2, fillW);
            float a = Math.max(0f, 0.10f
                    + 0.10f * Mth.sin(x * 0.1f - now * 0.30f));
            g.fill(bx + x, by, bx + x2, by + BAR_H, argb(a, 0xE4E000));
            float d = 0.14f * Math.max(0f, Mth.sin(x * 0.07f + now * 0.20f));
            g.fill(bx + x, by, bx + x2, by + BAR_H, argb(d, 0x0C1709));
        }

        // Partículas radiactivas que suben y se desvanecen.
        if (fillW > 6) {
            for (int slot = 0; slot < 6; slot++) {
                int len = 26 + slot * 7;
                int cyc = (int) (now / len);
                float q = (now % len) / len;
                int x = hash(slot + 7, cyc) % fillW;
                int y = BAR_H - 1 - (int) (q * (BAR_H - 1));
                g.fill(bx + x, by + y, bx + x + 1, by + y + 1,
                        argb(0.9f * (1f - q * 0.7f), 0xF4FF8A));
            }
        }

        // Urgencia: por debajo de 25% la barra arde y late rápido.
        if (progress < 0.25f) {
            float urgency = 1f + (0.25f - progress) * 12f;
            float pulse = 0.5f + 0.5f * Mth.sin(now * 0.60f * urgency);
            g.fill(bx, by, bx + fillW, by + BAR_H, argb(0.05f + 0.20f * pulse, 0xB7FF00));
        }

        // Destello radiactivo al golpe.
        float ft = (now - st.hitTime) / 8f;
        if (ft >= 0f && ft < 1f) {
            g.fill(bx, by, bx + fillW, by + BAR_H, argb(0.55f * (1f - ft) * (1f - ft), 0xE4FF4A));
        }
    }

    private static void drawWardenDrips(GuiGraphics g, int fillW, float now) {
        if (fillW < 40) return;
        for (int slot = 0; slot < 5; slot++) {
            int len = 40 + slot * 13;
            int cyc = (int) (now / len);
            float q = (now % len) / len;
            int x = BAR_OFFSET_X + 8 + hash(slot + 101, cyc) % (fillW - 16);
            if (q < 0.12f) {
                // Se forma bajo el borde.
                g.fill(x, BAR_OFFSET_Y + BAR_H + 4, x + 1, BAR_OFFSET_Y + BAR_H + 5,
                        argb(0.9f, 0x6AB300));
            } else if (q < 0.60f) {
                // Cae acelerando y se desvanece.
                float t = (q - 0.12f) / 0.48f;
                int yy = BAR_OFFSET_Y + BAR_H + 4 + (int) (8f * t * t);
                float a = 1f - (float) Math.pow(t, 1.5);
                g.fill(x, yy, x + 1, yy + 1, argb(a, 0xE4E000));
                g.fill(x, yy - 1, x + 1, yy, argb(0.8f * a, 0xB7FF00));
            }
        }
    }

    private static void blitMixed(GuiGraphics g, ResourceLocation a, ResourceLocation b,
                                  float mix, int x, int y, int w, int h, int texW, int texH) {
        if (mix >= 1f) {
            g.blit(b, x, y, 0f, 0f, w, h, texW, texH);
            return;
        }
        g.blit(a, x, y, 0f, 0f, w, h, texW, texH);
        if (mix > 0f) {
            RenderSystem.setShaderColor(1f, 1f, 1f, mix);
            g.blit(b, x, y, 0f, 0f, w, h, texW, texH);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        }
    }

    @SubscribeEvent
    public static void onBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        LerpingBossEvent boss = event.getBossEvent();
        Style style = styleFor(boss);
        if (style == null) {
            return; // jefe sin estilo propio: se queda normal
        }
        event.setCanceled(true);

        boolean phase2 = style.phase2() != null
                && boss.getColor() == BossEvent.BossBarColor.PURPLE;
        Layers l1 = style.phase1();
        Layers l2 = style.phase2() != null ? style.phase2() : l1;

        GuiGraphics g = event.getGuiGraphics();
        Minecraft mc = Minecraft.getInstance();
        int screenW = g.guiWidth();

        // Escala para que el frame quepa aunque la ventana sea chica.
        // Nunca pasa del tamaño nativo.
        float scale = Math.min(1f, (screenW - 8) / (float) FRAME_W);

        // event.getY() es el techo del frame.
        int frameY = event.getY();

        Component name = boss.getName();
        int nameW = mc.font.width(name);
        g.drawString(mc.font, name, screenW / 2 - nameW / 2, frameY - 9, 0xFFFFFF);

        float progress = Mth.clamp(boss.getProgress(), 0f, 1f);
        int fillW = progress > 0f
                ? Mth.clamp(Mth.ceil(BAR_W * progress), 1, BAR_W) : 0;

        // Efectos: estado por jefe actualizado aquí.
        FxKind kind = style.fx();
        FxState fx = null;
        float now = 0f;
        int shakeX = 0;
        int shakeY = 0;
        if (kind != FxKind.NONE && mc.level != null) {
            now = mc.level.getGameTime()
                    + event.getPartialTick().getGameTimeDeltaPartialTick(false);
            fx = fxState(boss.getId(), progress, fillW, phase2, now, kind);
            float left = fx.shakeUntil - now;
            if (left > 0f) {
                float amp = Math.min(fx.shakeAmp, left * 0.5f + 0.5f);
                shakeX = Math.round(Mth.sin(now * 7.3f) * amp);
                shakeY = Math.round(Mth.cos(now * 9.1f) * amp * 0.5f);
            }
        }

        // Fundido de fase. smoothstep para que el cruce se vea orgánico.
        float mix = phase2 ? 1f : 0f;
        if (phase2 && fx != null) {
            float t = Mth.clamp((now - fx.flashStart) / 40f, 0f, 1f);
            mix = t * t * (3f - 2f * t);
        }
        boolean phase2Visual = mix >= 0.5f;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        g.pose().pushPose();
        // UNA sola vez: centro de pantalla (+sacudida) y encogido a tamaño nativo.
        g.pose().translate(screenW / 2f + shakeX, frameY + shakeY, 0f);
        g.pose().scale(scale, scale, 1f);
        // Desplaza -FRAME_W/2 para que el frame quede centrado en el x de texto.
        g.pose().translate(-FRAME_W / 2f, 0f, 0f);

        blitMixed(g, l1.background(), l2.background(), mix,
                BAR_OFFSET_X, BAR_OFFSET_Y, BAR_W, BAR_H, BAR_W, BAR_H);
        if (fx != null) {
            drawGhost(g, fx, fillW, phase2Visual, now, kind);
        }
        if (fillW > 0) {
            blitMixed(g, l1.fill(), l2.fill(), mix,
                    BAR_OFFSET_X, BAR_OFFSET_Y, fillW, BAR_H, BAR_W, BAR_H);
        }
        if (fx != null) {
            switch (kind) {
                case NYXAR -> {
                    drawSpeedFx(g, fx, fillW, progress, phase2Visual, now);
                    drawFlash(g, fx, phase2, now);
                }
                case GOLEM -> drawGolemFx(g, fx, fillW, progress, now);
                case WARDEN -> drawWardenFx(g, fx, fillW, progress, now);
            }
        }
        blitMixed(g, l1.frame(), l2.frame(), mix, 0, 0, FRAME_W, FRAME_H, FRAME_W, FRAME_H);
        // Gotas del Warden bajo el marco (se ven colgando por fuera).
        if (fx != null && kind == FxKind.WARDEN) {
            drawWardenDrips(g, fillW, now);
        }

        g.pose().popPose();

        RenderSystem.disableBlend();

        // Separación de la barra que sigue, proporcional al tamaño real.
        event.setIncrement(Math.round(FRAME_H * scale) + 12);
    }

    private static Style styleFor(LerpingBossEvent boss) {
        if (boss.getName().getContents() instanceof TranslatableContents tc) {
            return STYLES.get(tc.getKey());
        }
        return null;
    }
}
