/*
 * Listens on the client after the in-game GUI is drawn each frame. Whenever
 * WardenVisionDisplayOverlayIngameProcedure returns true for the local player, it stretches the
 * warden_vision texture over the whole GUI area.
 */
package sculk.of.ixra.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import sculk.of.ixra.procedures.WardenVisionDisplayOverlayIngameProcedure;

@EventBusSubscriber(Dist.CLIENT)
public class WardenVisionOverlay {
    private static final ResourceLocation TEXTURE = ResourceLocation.parse("sculks_of_arda:textures/screens/warden_vision.png");

    @SubscribeEvent
    public static void eventHandler(RenderGuiEvent.Post event) {
        if (WardenVisionDisplayOverlayIngameProcedure.execute(Minecraft.getInstance().player)) {
            GuiGraphics g = event.getGuiGraphics();
            // The GUI size is passed as the texture size too, so the whole image is mapped once
            // onto the screen at any resolution and never tiles.
            g.blit(TEXTURE, 0, 0, 0f, 0f, g.guiWidth(), g.guiHeight(), g.guiWidth(), g.guiHeight());
        }
    }
}
