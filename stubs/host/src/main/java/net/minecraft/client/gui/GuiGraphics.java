// Stand-in for Minecraft 1.20.1's GuiGraphics: the renderer is not rebuilt, each string and fill is recorded.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final List<Text> texts = new ArrayList<>();
    private final List<Fill> fills = new ArrayList<>();

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** drawString: the text's own colour wins over the one given. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text.getString(), x, y, text.getColor() != null ? text.getColor().getValue() : color & 0xFFFFFF));
        return x + font.m_92852_(text);
    }

    public List<Text> texts() {
        return texts;
    }

    public List<Fill> fills() {
        return fills;
    }

    public record Text(String text, int x, int y, int color) {
    }

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }
}
