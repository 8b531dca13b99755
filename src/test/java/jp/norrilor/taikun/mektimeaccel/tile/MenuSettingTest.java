/*
 * Checks the server side of MTNetwork.sendSetting. A multiplier change reaches a time accelerator
 * only while the sending player has that machine's menu open, and the value is clamped between 1
 * and the configured maximum of 4. The player's menu is closed at the start and at the end, so no
 * menu carries over from or into other tests.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.GAME;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.LEVEL;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.norrilor.taikun.mektimeaccel.network.MTNetwork;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;

import mekanism.common.inventory.container.tile.MekanismTileContainer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.Test;

/** J8, the server's half: a setting packet acts only on the machine whose menu its sender has open. */
class MenuSettingTest {

    @Test
    void aSettingAppliesOnlyToTheMachineWhoseMenuIsOpenAndIsClamped() {
        BlockPos at = spot();
        TileTimeAccelerator open = place(MTBlocks.TIME_ACCELERATOR, at, Direction.NORTH);
        TileTimeAccelerator other = place(MTBlocks.TIME_ACCELERATOR, at.m_7918_(2, 0, 0), Direction.NORTH);
        GAME.player.closeContainer();
        MTNetwork.sendSetting(at, TileAcceleratorBase.SETTING_MULTIPLIER, 3);
        // A new accelerator starts at multiplier 2, so still reading 2 means the packet was
        // dropped.
        assertEquals(2, open.getMultiplier(), "no menu open");
        // Using the block as the player opens its menu, and the next line checks that the menu is
        // bound to open, not to other.
        assertTrue(open.m_58900_().m_60734_().use(open.m_58900_(), LEVEL, at, GAME.player));
        assertSame(open, ((MekanismTileContainer<?>) GAME.player.f_36096_).getTileEntity());
        MTNetwork.sendSetting(at, TileAcceleratorBase.SETTING_MULTIPLIER, 3);
        assertEquals(3, open.getMultiplier());
        MTNetwork.sendSetting(at, TileAcceleratorBase.SETTING_MULTIPLIER, 99);
        // 99 is cut down to 4, and the -5 sent next is raised to 1.
        assertEquals(4, open.getMultiplier(), "at most the configured maximum");
        MTNetwork.sendSetting(at, TileAcceleratorBase.SETTING_MULTIPLIER, -5);
        assertEquals(1, open.getMultiplier());
        // The open menu still belongs to open, so a packet naming other's position changes
        // nothing.
        MTNetwork.sendSetting(other.m_58899_(), TileAcceleratorBase.SETTING_MULTIPLIER, 3);
        assertEquals(2, other.getMultiplier(), "another machine's menu is open");
        GAME.player.closeContainer();
    }
}
