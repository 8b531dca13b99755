/*
 * Runs in a launch with the compat mods loaded. It checks that every AcceleratorTier has a
 * registered block, that two compat tiers have coloured item names, and that the three compat data
 * packs are offered in a fixed order.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;
import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** J13, run with the compat mods loaded: their tiers exist with coloured names, and their data packs are offered. */
class CompatTest {

    /**
     * A separate Launcher for this class, loaded when the class initialises, with the compat mods
     * present.
     */
    private static final Launcher GAME = Launcher.load();

    @Test
    void theCompatTiersAndPacksAreThere() {
        // Covers every tier, compat tiers included, so each needs its block registered under its
        // block name.
        for (AcceleratorTier tier : AcceleratorTier.values()) {
            assertTrue(ForgeRegistries.BLOCKS.containsKey(MekTimeAccel.rl(tier.getBlockName())), tier.getBlockName());
        }
        Component absolute = new ItemStack(MTBlocks.AREA_TIME_ACCELERATORS.get(AcceleratorTier.ABSOLUTE)).getHoverName();
        assertEquals("Absolute Area Time Accelerator", absolute.getString());
        // Both the text and the colour of the hover name are checked.
        assertEquals(TextColor.m_131266_(0xEDEE46), absolute.getColor());
        Component overclocked = new ItemStack(MTBlocks.AREA_TIME_ACCELERATORS.get(AcceleratorTier.OVERCLOCKED)).getHoverName();
        assertEquals(TextColor.m_131266_(0x00DD00), overclocked.getColor());
        // Order matters: the packs must appear in exactly this order, and the description check
        // below reads index 2.
        assertEquals(List.of("mektimeaccel:compat/mekanism_extras", "mektimeaccel:compat/evolvedmekanism", "mektimeaccel:compat/emextras"),
                GAME.packs.stream().map(Pack::id).toList());
        assertEquals("Mekanism Time Accelerator: emextras compat", GAME.packs.get(2).description());
    }
}
