/*
 * Checks what loading the mod through Forge produces. It counts registry entries in the mod's
 * namespace, checks that a network packet can be sent, and checks that SpareTime tracks the
 * server's measured tick time over twenty ticks. This class keeps its own static Launcher, loaded
 * when the class initialises.
 */
package jp.norrilor.taikun.mektimeaccel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.network.MTNetwork;
import jp.norrilor.taikun.mektimeaccel.time.SpareTime;

import mekanism.api.MekanismAPI;
import mekanism.common.item.block.machine.ItemBlockMachine;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

/** J1: Forge's loading of the mod fills every registry, sets up the network and starts SpareTime. */
class LaunchTest {

    private static final Launcher GAME = Launcher.load();

    /**
     * Counts only the keys whose namespace equals the mod id. Mekanism's own entries in a shared
     * registry such as the gas registry are left out.
     */
    private static long count(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<?>> key) {
        return ForgeRegistry.of(key).getKeys().stream().filter(id -> id.m_135827_().equals(MekTimeAccel.MODID)).count();
    }

    @Test
    void theRegistriesHoldTheModsEntries() {
        ResourceLocation accelerator = MekTimeAccel.rl("time_accelerator");
        assertTrue(ForgeRegistries.BLOCKS.containsKey(accelerator));
        assertInstanceOf(ItemBlockMachine.class, ForgeRegistries.ITEMS.getValue(accelerator));
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(accelerator));
        for (String tier : List.of("basic", "advanced", "elite", "ultimate")) {
            assertTrue(ForgeRegistries.BLOCKS.containsKey(MekTimeAccel.rl(tier + "_area_time_accelerator")), tier);
        }
        // Worked out: 5 machines plus 4 area tiers give 9 blocks. Those 9 block items plus 4 plain
        // items give the 13 items.
        assertEquals(9, count(Registries.BLOCK), "5 machines and 4 area accelerator tiers");
        assertEquals(13, count(Registries.ITEM), "9 block items and 4 items");
        assertEquals(8, count(MekanismAPI.GAS_REGISTRY_NAME));
        assertEquals(9, count(Registries.BLOCK_ENTITY_TYPE));
        assertEquals(4, count(Registries.f_256798_));
        assertEquals(1, count(Registries.f_279569_));
        // Compares the mod buses in their key order, with mekanism first and then this mod.
        assertEquals(List.of("mekanism", "mektimeaccel"), List.copyOf(GAME.modBuses.keySet()));
        assertTrue(GAME.packs.isEmpty(), "no compat mod, no compat pack");
    }

    @Test
    void theNetworkIsRegisteredAfterCommonSetup() {
        // This test has no assertion. It passes as long as sending a setting packet does not throw
        // after common setup.
        MTNetwork.sendSetting(new BlockPos(0, 0, 0), 0, 3);
    }

    @Test
    void spareTimeFollowsTheMeasuredTickTime() throws InterruptedException {
        // Sleeps 2 ms in the END phase of each server tick and 0 ms in START. This makes the
        // measured ticks slower, so the final check has something to see.
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ServerTickEvent event) -> {
            try {
                Thread.sleep(event.phase == TickEvent.Phase.END ? 2 : 0);
            } catch (InterruptedException e) {
                // The listener is a lambda that cannot throw InterruptedException, so the
                // exception is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
        for (int i = 0; i < 20; i++) {
            // Computed before the tick runs, from the server's m_129903_ value at that moment and
            // floored at zero. For example, a value of 2.5 gives an expected 47.5. The assertion
            // after the tick then requires SpareTime to report exactly this.
            double expected = Math.max(0, 50.0 - GAME.server.m_129903_());
            GAME.tick();
            assertEquals(expected, SpareTime.getSpareMs(), 1e-9);
        }
        // With each tick slowed by at least 2 ms, the spare time must end up below 49.8 ms.
        assertTrue(SpareTime.getSpareMs() < 50 - 0.2, "slower ticks leave less spare time: " + SpareTime.getSpareMs());
    }
}
