/*
 * Tests the mod's common config file. They cover the default file written into the game's config
 * directory, values read from a changed file, an out-of-range value, and a per-tier list shorter
 * than the tier count. TestWorld.config loads a file from a separate directory, and the AfterEach
 * hook reloads the real one. Because of that, no test's values leak into the next.
 */
package jp.norrilor.taikun.mektimeaccel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.GAME;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.config;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J2: the common config file is written with its defaults, read back, and corrected as Forge does. */
class ConfigTest {

    @AfterEach
    void restore() {
        // Reloads from the game's own config directory. This undoes whatever a test loaded through
        // TestWorld.config.
        TestWorld.defaultConfig();
    }

    @Test
    void anAbsentFileIsWrittenWithItsDefaultsAndComments() throws IOException {
        // Reads the file present in the game's config directory. With no file of its own, the test
        // expects the defaults and their comments there.
        String written = Files.readString(GAME.gameDir.resolve("config/mektimeaccel-common.toml"));
        assertTrue(written.contains("radius = 3"), written);
        assertTrue(written.contains("#Radius of the cube around a collector"), written);
        assertTrue(written.contains("entities = [\"minecraft:ender_dragon\", \"minecraft:wither\"]"), written);
        assertEquals(3, MTConfig.COLLECTOR_RADIUS.get());
    }

    @Test
    void changedValuesAreRead() {
        config("[collector]\nradius = 5\n[collector.mechanical]\nticksPerMb = 7\n");
        assertEquals(5, MTConfig.COLLECTOR_RADIUS.get());
        assertEquals(7, TickKind.MECHANICAL.ticksPerMb());
    }

    @Test
    void anOutOfRangeValueReadsAsItsDefault() {
        // 99999 is outside the accepted range, so the value reads as its default of 4 rather than
        // being clamped.
        config("[accelerator]\nsingleMaxMultiplier = 99999\n");
        assertEquals(4, MTConfig.SINGLE_MAX_MULTIPLIER.get());
    }

    @Test
    void aShortPerTierListFallsBackToTheDefaultForLaterTiers() {
        // The list gives only two values. BASIC and ADVANCED take 5 and 6, while ELITE and
        // INFINITE_MULTIVERSAL keep their defaults of 4 and 20.
        config("[accelerator]\nareaRadius = [5, 6]\n");
        assertEquals(5, AcceleratorTier.BASIC.getRadius());
        assertEquals(6, AcceleratorTier.ADVANCED.getRadius());
        assertEquals(4, AcceleratorTier.ELITE.getRadius());
        assertEquals(20, AcceleratorTier.INFINITE_MULTIVERSAL.getRadius());
    }
}
