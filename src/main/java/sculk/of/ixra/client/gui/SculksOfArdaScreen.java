/*
 * A generic container screen that draws one PNG, picked by name, as the panel background, then the
 * menu title, with tooltips on top.
 */
package sculk.of.ixra.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class SculksOfArdaScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
	private final ResourceLocation texture;

	public SculksOfArdaScreen(T menu, Inventory inventory, Component title, String name) {
		super(menu, inventory, title);
		// For the name "foo" this becomes sculks_of_arda:textures/screens/foo.png.
		this.texture = ResourceLocation.fromNamespaceAndPath("sculks_of_arda", "textures/screens/" + name + ".png");
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Drawn after super.render so the tooltip sits over the slots and items.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Giving the texture size as imageWidth by imageHeight maps the whole PNG, whatever its
		// pixel size, onto the panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0f, 0f, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Only the title is drawn, dark grey and without shadow; super is not called, so the
		// player inventory label is left out.
		guiGraphics.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY, 0x404040, false);
	}
}
