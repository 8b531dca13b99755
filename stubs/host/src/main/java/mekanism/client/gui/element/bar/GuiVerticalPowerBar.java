// Stand-in for Mekanism 10.4's GuiVerticalPowerBar.
package mekanism.client.gui.element.bar;

import mekanism.api.energy.IEnergyContainer;
import mekanism.client.gui.IGuiWrapper;
import net.minecraft.client.gui.GuiGraphics;

public class GuiVerticalPowerBar extends GuiBar {
    public GuiVerticalPowerBar(IGuiWrapper gui, IEnergyContainer container, int x, int y, int desiredHeight) {
        super(gui, container, x, y, 6, desiredHeight);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Fills upward as a flat rectangle here, where Mekanism draws the bar from a texture.
        graphics.m_280509_(x, y + height - (int) (height * level()), x + width, y + height, 0xFFFFFF00);
    }
}
