// Stand-in for Mekanism 10.4's TranslationButton: a button with a translated label.
package mekanism.client.gui.element.button;

import mekanism.api.text.ILangEntry;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.client.gui.GuiGraphics;

public class TranslationButton extends GuiElement {
    private final ILangEntry text;
    private final Runnable onPress;

    public TranslationButton(IGuiWrapper gui, int x, int y, int width, int height, ILangEntry text, Runnable onPress) {
        super(gui, x, y, width, height);
        this.text = text;
        this.onPress = onPress;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.run();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        drawString(graphics, text.translate(), x + 2, y + 2, 0xFFFFFF);
    }
}
