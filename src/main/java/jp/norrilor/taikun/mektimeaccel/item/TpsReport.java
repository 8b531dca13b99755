package jp.norrilor.taikun.mektimeaccel.item;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Server -> client: one sample of tick timings and accelerator usage, shown by the
 * TPS meter overlay.
 */
public record TpsReport(float averageMs, float dimensionMs, float spareMs, float budgetMs,
                        float usedMs, int spareCollectors, int collectedMask) {

    public void encode(FriendlyByteBuf buf) {
        buf.writeFloat(averageMs);
        buf.writeFloat(dimensionMs);
        buf.writeFloat(spareMs);
        buf.writeFloat(budgetMs);
        buf.writeFloat(usedMs);
        // The counts and mask go as VarInts while the timings stay fixed-width floats; decode
        // reads the same seven fields in this exact order.
        buf.m_130130_(spareCollectors);
        buf.m_130130_(collectedMask);
    }

    /**
     * Argument order must match encode field for field, or every value after a mismatch shifts
     * into the wrong slot.
     */
    public static TpsReport decode(FriendlyByteBuf buf) {
        return new TpsReport(buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(),
              buf.m_130242_(), buf.m_130242_());
    }

    /** Ticks per second derived from the average tick time.
     *  Flat at 20.0 while at or under 50 ms. */
    public float tps() {
        // The cap keeps a fast tick from reading above 20; for example 40 ms gives 20.0 and 80 ms
        // gives 12.5.
        return averageMs <= 50f ? 20f : 1000f / averageMs;
    }
}
