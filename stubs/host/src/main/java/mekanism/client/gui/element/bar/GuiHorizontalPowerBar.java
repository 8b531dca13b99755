// Stand-in for Mekanism 10.4's GuiHorizontalPowerBar.
package mekanism.client.gui.element.bar;

import mekanism.api.energy.IEnergyContainer;
import mekanism.client.gui.IGuiWrapper;
import net.minecraft.client.gui.GuiGraphics;

public class GuiHorizontalPowerBar extends GuiBar {
    public GuiHorizontalPowerBar(IGuiWrapper gui, IEnergyContainer container, int x, int y, int desiredWidth) {
        super(gui, container, x, y, desiredWidth, 6);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // A flat yellow fill here, where Mekanism draws the bar from a texture.
        graphics.m_280509_(x, y, x + (int) (width * level()), y + height, 0xFFFFFF00);
    }
}
