// Stand-in for Minecraft 1.20.1's ChunkPos.
package net.minecraft.world.level;

public final class ChunkPos {
    private ChunkPos() {
    }

    /** asLong: x in the low 32 bits, z in the high 32. */
    public static long m_45589_(int x, int z) {
        return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32;
    }
}
