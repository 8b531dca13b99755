/*
 * Checks how spare time is shared. After each game tick SpareTime reports spare milliseconds,
 * which turn into mB at the configured SPARE_MB_PER_MS, and only powered collectors share them.
 * Over 60 ticks the two powered collectors must hold what was made, split within 1 mB of each
 * other. The unpowered one must stay empty and inactive and stay out of the collector count.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.powered;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.TestWorld;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;
import jp.norrilor.taikun.mektimeaccel.time.SpareTime;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.Test;

/** J4: the running spare collectors share the spare time of the measured ticks. */
class SpareTickCollectorTest {

    @Test
    void poweredCollectorsShareTheSpareTimeAndAnUnpoweredOneGetsNone() {
        BlockPos at = spot();
        TileSpareTickCollector first = powered(place(MTBlocks.SPARE_TICK_COLLECTOR, at, Direction.NORTH));
        TileSpareTickCollector second = powered(place(MTBlocks.SPARE_TICK_COLLECTOR, at.m_7918_(2, 0, 0), Direction.NORTH));
        TileSpareTickCollector unpowered = place(MTBlocks.SPARE_TICK_COLLECTOR, at.m_7918_(4, 0, 0), Direction.NORTH);
        // made adds getSpareMs times the mB per millisecond after every single tick, giving the
        // total the two tanks should hold between them.
        double made = 0;
        for (int i = 0; i < 60; i++) {
            TestWorld.tick(1);
            made += SpareTime.getSpareMs() * MTConfig.SPARE_MB_PER_MS.get();
        }
        long a = first.getOutputTank().getStored();
        long b = second.getOutputTank().getStored();
        // The 2.5 mB margin leaves room for the share each collector still carries as a fraction
        // rather than in its tank.
        assertEquals(made, a + b, 2.5, "all the spare time made, less the fractions still carried");
        assertTrue(Math.abs(a - b) <= 1, a + " and " + b);
        assertEquals(MTGases.SPARE_TIME.get(), first.getOutputTank().getType());
        assertEquals(2, SpareTime.getCollectorCount());
        assertTrue(first.getActive());
        assertEquals(0, unpowered.getOutputTank().getStored());
        assertFalse(unpowered.getActive());
    }
}
