// Stand-in for Minecraft 1.20.1's Font: plain metrics, six pixels a character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    /** width */
    public int m_92852_(FormattedText text) {
        return text.getString().length() * 6;
    }
}
