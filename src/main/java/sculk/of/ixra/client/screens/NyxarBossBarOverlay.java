package sculk.of.ixra.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

/**
 * Dibuja la barra del jefe Nyxar (Cazador de Sombras).
 * Borra la barra vanilla y pinta la suya propia:
 * fondo + relleno recortado + marco.
 * Fase 1 y fase 2 usan cada una su fondo, relleno y marco.
 * El escalado vive en una sola matriz de pose.
 */
@EventBusSubscriber(Dist.CLIENT)
public class NyxarBossBarOverlay {

    /// Clave traducible del nombre Nyxar.
    private static final String NYXAR_NAME_KEY = "entity.sculks_of_arda.shadow_hunter";

    /// Fase 1
    private static final ResourceLocation BG_P1 =
            ResourceLocation.parse("sculks_of_arda:textures/screens/nyxar_bar_background.png");
    /// Fase 2
    private static final ResourceLocation BG_P2 =
            ResourceLocation.parse("sculks_of_arda:textures/screens/nyxar_bar_background_phase2.png");

    private static final ResourceLocation FILL_P1 =
            ResourceLocation.parse("sculks_of_arda:textures/screens/nyxar_bar_fill_phase1.png");
    private static final ResourceLocation FILL_P2 =
            ResourceLocation.parse("sculks_of_arda:textures/screens/nyxar_bar_fill_phase2.png");

    private static final ResourceLocation FRAME_P1 =
            ResourceLocation.parse("sculks_of_arda:textures/screens/nyxar_bar_frame_phase1.png");
    private static final ResourceLocation FRAME_P2 =
            ResourceLocation.parse("sculks_of_arda:textures/screens/nyxar_bar_frame_phase2.png");
    private static final int FRAME_W = 428;
    private static final int FRAME_H = 34;
    private static final int BAR_W = 364;
    private static final int BAR_H = 10;
    private static final int BAR_OFFSET_X = 32;
    private static final int BAR_OFFSET_Y = 12;

    @SubscribeEvent(priority = EventPriority.LOW) // a fallback: CustomBossBarOverlay styles this bar first
    public static void onBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        LerpingBossEvent boss = event.getBossEvent();
        if (!isNyxar(boss)) {
            return;
        }
        event.setCanceled(true);

        GuiGraphics g = event.getGuiGraphics();
        Minecraft mc = Minecraft.getInstance();
        int screenW = g.guiWidth();
        boolean phase2 = boss.getColor() == BossEvent.BossBarColor.PURPLE;

        // Escala para que el frame quepa aunque la ventana sea chica.
        // Nunca pasa del tamaño nativo.
        float scale = Math.min(1f, (screenW - 8) / (float) FRAME_W);

        // event.getY() es el techo del frame.
        int frameY = event.getY();

        Component name = boss.getName();
        int nameW = mc.font.width(name);
        g.drawString(mc.font, name, screenW / 2 - nameW / 2, frameY - 9, 0xFFFFFF);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        g.pose().pushPose();
        // UNA sola vez: centro de pantalla y encogido a tamaño nativo.
        g.pose().translate(screenW / 2f, frameY, 0f);
        g.pose().scale(scale, scale, 1f);
        // Desplaza -FRAME_W/2 para que el frame quede centrado en el x de texto.
        g.pose().translate(-FRAME_W / 2f, 0f, 0f);

        g.blit(phase2 ? BG_P2 : BG_P1, BAR_OFFSET_X, BAR_OFFSET_Y,
                0f, 0f, BAR_W, BAR_H, BAR_W, BAR_H);

        float progress = Mth.clamp(boss.getProgress(), 0f, 1f);
        int fillW = progress > 0f
                ? Mth.clamp(Mth.ceil(BAR_W * progress), 1, BAR_W)
                : 0;
        if (fillW > 0) {
            g.blit(phase2 ? FILL_P2 : FILL_P1, BAR_OFFSET_X, BAR_OFFSET_Y,
                    0f, 0f, fillW, BAR_H, BAR_W, BAR_H);
        }

        g.blit(phase2 ? FRAME_P2 : FRAME_P1, 0, 0,
                0f, 0f, FRAME_W, FRAME_H, FRAME_W, FRAME_H);

        g.pose().popPose();

        RenderSystem.disableBlend();

        // Separación de la barra que sigue, proporcional al tamaño real.
        event.setIncrement(Math.round(FRAME_H * scale) + 12);
    }

    private static boolean isNyxar(LerpingBossEvent boss) {
        return boss.getName().getContents() instanceof TranslatableContents tc
                && NYXAR_NAME_KEY.equals(tc.getKey());
    }
}
