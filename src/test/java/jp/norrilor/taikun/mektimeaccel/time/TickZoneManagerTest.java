/*
 * Checks TickZoneManager without a world. Zones are indexed by the chunks they cover and are found
 * by isCollected and tryCancel for their own kind at points inside their bounds; unregister
 * removes them. A zone cancels only as often as its chance allows and only while its owner's
 * canCollect agrees. isCollected only reports a match, while tryCancel also calls the owner's
 * onCollect, which the Owner here counts.
 */
package jp.norrilor.taikun.mektimeaccel.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.norrilor.taikun.mektimeaccel.TickKind;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

/** The rules tick collection rests on: zones indexed by chunk, their chance, and their owner's say. */
class TickZoneManagerTest {

    /**
     * The test switches canCollect to change the owner's answer, and collected counts each
     * onCollect call.
     */
    private static final class Owner implements TickZone.Owner {
        boolean canCollect = true;
        int collected;

        @Override
        public boolean canCollect(long time) {
            return canCollect;
        }

        @Override
        public void onCollect(long time) {
            collected++;
        }
    }

    private final TickZoneManager zones = new TickZoneManager();
    private final Owner owner = new Owner();

    private TickZone zone(double chance) {
        TickZone zone = TickZone.collector(TickKind.MECHANICAL, owner);
        // The high corner (17, 10, 17) comes first, and the tests expect the same box as if the
        // corners were given the other way round.
        zone.setBounds(new BlockPos(17, 10, 17), new BlockPos(-20, 0, -20));
        zone.setChance(chance);
        zones.register(zone);
        return zone;
    }

    @Test
    void aZoneIsFoundFromEveryChunkItOverlapsNegativeOnesIncluded() {
        zone(1);
        // x from -20 to 17 spans chunks -2 to 1: -20 and -17 lie in chunk -2, -16 and -1 in chunk
        // -1, 0 and 15 in chunk 0, 16 and 17 in chunk 1. Every chunk must find the zone, edges
        // included.
        for (int x : new int[] {-20, -17, -16, -1, 0, 15, 16, 17}) {
            for (int z : new int[] {-20, -1, 0, 17}) {
                assertTrue(zones.isCollected(TickKind.MECHANICAL, x, 5, z, 0), x + ", " + z);
            }
        }
        // One block past each x edge, and y 11 just above the top at 10, find nothing.
        assertFalse(zones.isCollected(TickKind.MECHANICAL, -21, 5, 0, 0));
        assertFalse(zones.isCollected(TickKind.MECHANICAL, 18, 5, 0, 0));
        assertFalse(zones.isCollected(TickKind.MECHANICAL, 0, 11, 0, 0));
        assertEquals(0, owner.collected, "isCollected only looks");
    }

    @Test
    void unregisterUndoesRegisterAndAnUnknownZoneIsHarmless() {
        TickZone zone = zone(1);
        // A new zone with the same kind and owner is not the registered one, so unregistering it
        // removes nothing.
        zones.unregister(TickZone.collector(TickKind.MECHANICAL, owner));
        assertFalse(zones.isEmpty());
        zones.unregister(zone);
        assertTrue(zones.isEmpty());
        assertFalse(zones.tryCancel(TickKind.MECHANICAL, 0, 5, 0, 0));
        // Unregistering a zone a second time does nothing and throws nothing.
        zones.unregister(zone);
        assertTrue(zones.isEmpty());
    }

    @Test
    void chanceZeroNeverCollectsAndChanceOneAlwaysDoesAndTellsTheOwner() {
        TickZone zone = zone(0);
        for (int i = 0; i < 200; i++) {
            assertFalse(zones.tryCancel(TickKind.MECHANICAL, new BlockPos(1, 1, 1), i));
        }
        assertEquals(0, owner.collected);
        zone.setChance(1);
        for (int i = 0; i < 200; i++) {
            assertTrue(zones.tryCancel(TickKind.MECHANICAL, new BlockPos(-19, 1, 3), i));
        }
        assertEquals(200, owner.collected);
    }

    @Test
    void anOwnerThatCannotCollectAnotherKindAndAPointOutsideAreSkipped() {
        zone(1);
        // With canCollect false, tryCancel and isCollected both skip the zone.
        owner.canCollect = false;
        assertFalse(zones.tryCancel(TickKind.MECHANICAL, 0, 5, 0, 0));
        assertFalse(zones.isCollected(TickKind.MECHANICAL, 0, 5, 0, 0));
        owner.canCollect = true;
        assertFalse(zones.tryCancel(TickKind.ENVIRONMENTAL, 0, 5, 0, 0));
        assertFalse(zones.tryCancel(TickKind.BIOLOGICAL, 0, 5, 0, 0));
        // y -1 is below the zone's bottom at 0, and (100, 100) is outside it in x and z.
        assertFalse(zones.tryCancel(TickKind.MECHANICAL, 0, -1, 0, 0));
        assertFalse(zones.tryCancel(TickKind.MECHANICAL, 100, 5, 100, 0));
        assertEquals(0, owner.collected);
    }
}
