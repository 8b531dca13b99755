// Stand-in for Mekanism 10.4's GuiElement: a widget placed relative to its screen.
package mekanism.client.gui.element;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.render.IFancyFontRenderer;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;

public abstract class GuiElement extends AbstractWidget implements IFancyFontRenderer {
    protected final IGuiWrapper gui;

    protected GuiElement(IGuiWrapper gui, int x, int y, int width, int height) {
        super(gui.getLeft() + x, gui.getTop() + y, width, height);
        this.gui = gui;
    }

    @Override
    public Font font() {
        return gui.font();
    }

    /** Plain drawing: the element's box. */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + width, y + height, 0xFF8B8B8B);
    }
}
