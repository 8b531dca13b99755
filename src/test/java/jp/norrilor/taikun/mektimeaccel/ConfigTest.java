package jp.norrilor.taikun.mektimeaccel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.Launcher;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J2: the common config file is written with its defaults, read back, and corrected as Forge does. */
class ConfigTest {

    private static final Launcher GAME = Launcher.load();

    @TempDir
    Path dir;

    private void load(String toml) throws IOException {
        Files.writeString(dir.resolve("mektimeaccel-common.toml"), toml);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, dir);
    }

    @AfterEach
    void restore() {
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, GAME.gameDir.resolve("config"));
    }

    @Test
    void anAbsentFileIsWrittenWithItsDefaultsAndComments() throws IOException {
        String written = Files.readString(GAME.gameDir.resolve("config/mektimeaccel-common.toml"));
        assertTrue(written.contains("radius = 3"), written);
        assertTrue(written.contains("#Radius of the cube around a collector"), written);
        assertTrue(written.contains("entities = [\"minecraft:ender_dragon\", \"minecraft:wither\"]"), written);
        assertEquals(3, MTConfig.COLLECTOR_RADIUS.get());
    }

    @Test
    void changedValuesAreRead() throws IOException {
        load("[collector]\nradius = 5\n[collector.mechanical]\nticksPerMb = 7\n");
        assertEquals(5, MTConfig.COLLECTOR_RADIUS.get());
        assertEquals(7, TickKind.MECHANICAL.ticksPerMb());
    }

    @Test
    void anOutOfRangeValueReadsAsItsDefault() throws IOException {
        load("[accelerator]\nsingleMaxMultiplier = 99999\n");
        assertEquals(4, MTConfig.SINGLE_MAX_MULTIPLIER.get());
    }

    @Test
    void aShortPerTierListFallsBackToTheDefaultForLaterTiers() throws IOException {
        load("[accelerator]\nareaRadius = [5, 6]\n");
        assertEquals(5, AcceleratorTier.BASIC.getRadius());
        assertEquals(6, AcceleratorTier.ADVANCED.getRadius());
        assertEquals(4, AcceleratorTier.ELITE.getRadius());
        assertEquals(20, AcceleratorTier.INFINITE_MULTIVERSAL.getRadius());
    }
}
