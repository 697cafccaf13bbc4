// Stand-in for Minecraft's BossHealthOverlay: the client's boss bars, following the server's (in place of the boss event packets);
// render posts BossEventProgress for each and draws the vanilla bar when it is not cancelled.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.common.NeoForge;

public class BossHealthOverlay {
    public final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();

    public void update(BossEvent bar, boolean shown) {
        if (!shown) {
            events.remove(bar.getId());
            return;
        }
        LerpingBossEvent event = events.computeIfAbsent(bar.getId(), id -> new LerpingBossEvent(id, bar.getName(), 0, bar.getColor(), BossEvent.BossBarOverlay.PROGRESS));
        event.setProgress(bar.getProgress());
        event.setColor(bar.getColor());
    }

    public void render(GuiGraphics g) {
        int x = g.guiWidth() / 2 - 91, y = 12;
        for (LerpingBossEvent bar : events.values()) {
            var event = NeoForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(g, running -> 0, bar, x, y, 19));
            if (!event.isCanceled()) {
                // Only the background is drawn, at full width, with the name at the bar's left
                // edge; the real overlay also draws the progress fill and centres the name.
                g.blit(ResourceLocation.withDefaultNamespace("textures/gui/sprites/boss_bar/" + bar.getColor().name().toLowerCase() + "_background.png"), x, y, 0, 0, 182, 5, 182, 5);
                g.drawString(Minecraft.getInstance().font, bar.getName(), x, y - 9, 0xFFFFFF);
            }
            y += event.getIncrement();
            if (y >= g.guiHeight() / 3) break;
        }
    }
}
