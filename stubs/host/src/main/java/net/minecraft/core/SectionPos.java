// Stand-in for Minecraft 1.20.1's SectionPos, written from this mod's calls.
package net.minecraft.core;

public final class SectionPos {
    private SectionPos() {
    }

    /** blockToSectionCoord */
    public static int m_123171_(int block) {
        return block >> 4;
    }
}
