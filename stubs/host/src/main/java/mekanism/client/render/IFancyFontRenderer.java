// Stand-in for Mekanism 10.4's IFancyFontRenderer: text drawing for screens and their elements.
package mekanism.client.render;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public interface IFancyFontRenderer {
    Font font();

    default int titleTextColor() {
        return 0x404040;
    }

    default int screenTextColor() {
        return 0x3CFE9A;
    }

    default int drawString(GuiGraphics guiGraphics, Component component, int x, int y, int color) {
        return guiGraphics.m_280614_(font(), component, x, y, color, false);
    }

    default void drawScaledCenteredText(GuiGraphics guiGraphics, Component text, float left, float y, int color, float scale) {
        drawString(guiGraphics, text, (int) (left - font().m_92852_(text) * scale / 2), (int) y, color);
    }

    /**
     * maxX and textScale are ignored here, unlike Mekanism, which shrinks the text to fit before
     * maxX.
     */
    default void drawScaledTextScaledBound(GuiGraphics guiGraphics, Component text, float x, float y, int color, float maxX, float textScale) {
        drawString(guiGraphics, text, (int) x, (int) y, color);
    }
}
