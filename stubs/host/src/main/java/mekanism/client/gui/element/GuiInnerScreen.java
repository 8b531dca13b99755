// Stand-in for Mekanism 10.4's GuiInnerScreen: a panel that shows lines of text.
package mekanism.client.gui.element;

import java.util.List;
import java.util.function.Supplier;

import mekanism.client.gui.IGuiWrapper;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class GuiInnerScreen extends GuiElement {
    private final Supplier<List<Component>> renderStrings;
    private int spacing;

    public GuiInnerScreen(IGuiWrapper gui, int x, int y, int width, int height) {
        this(gui, x, y, width, height, List::of);
    }

    public GuiInnerScreen(IGuiWrapper gui, int x, int y, int width, int height, Supplier<List<Component>> renderStrings) {
        super(gui, x, y, width, height);
        this.renderStrings = renderStrings;
    }

    public GuiInnerScreen spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /** Text is drawn at one size here, so the scale is taken and not used. */
    public GuiInnerScreen textScale(float scale) {
        return this;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        int lineY = y + 4;
        for (Component line : renderStrings.get()) {
            drawString(graphics, line, x + 4, lineY, screenTextColor());
            lineY += font().f_92710_ + spacing;
        }
    }
}
