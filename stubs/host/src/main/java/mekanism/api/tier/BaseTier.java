// Stand-in for Mekanism 10.4's BaseTier: the tiers with their names and colours.
package mekanism.api.tier;

import net.minecraft.network.chat.TextColor;

public enum BaseTier {
    BASIC(0x55FF55),
    ADVANCED(0xFF5555),
    ELITE(0x00AAAA),
    ULTIMATE(0xAA00AA),
    CREATIVE(0x000000);

    private final int color;

    BaseTier(int color) {
        this.color = color;
    }

    public String getLowerName() {
        return name().toLowerCase();
    }

    public TextColor getColor() {
        return TextColor.m_131266_(color);
    }
}
