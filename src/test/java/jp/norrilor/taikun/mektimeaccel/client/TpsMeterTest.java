/*
 * Tests the TPS meter. A player holding it in either hand gets a report every ten ticks, and the
 * overlay stops showing that report after about two seconds. The tests also check the meter's
 * tooltip. The player, hands and position are shared state, so the test puts them back at the end.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.GAME;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.LEVEL;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.powered;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTItems;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

/** J7: a player holding the TPS meter gets a report every ten ticks, which the overlay shows for two seconds. */
class TpsMeterTest {

    private static final ItemStack METER = new ItemStack(MTItems.TPS_METER.get());

    private static List<String> drawn() {
        return GAME.client.render(0).texts().stream().map(GuiGraphics.Text::text).toList();
    }

    private static void hold(ItemStack mainHand, ItemStack offHand) {
        GAME.player.setItemInHand(InteractionHand.MAIN_HAND, mainHand);
        GAME.player.setItemInHand(InteractionHand.OFF_HAND, offHand);
    }

    @Test
    void aPlayerHoldingTheMeterSeesTheReportsForTwoSeconds() throws InterruptedException {
        // Runs twenty ticks before the meter is held, so the check below sees the state before any
        // report could reach this player.
        tick(20);
        hold(METER, ItemStack.EMPTY);
        assertFalse(drawn().contains("TPS Meter"), "no report comes to a player without the meter");
        tick(10);
        List<String> lines = drawn();
        assertEquals("TPS Meter", lines.get(0));
        assertTrue(lines.get(1).startsWith("TPS: 20"), lines.toString());
        assertTrue(lines.get(2).startsWith("This dimension: ") && lines.get(3).startsWith("Spare: ") && lines.get(4).startsWith("Acceleration: "));
        assertEquals("Collected here: None", lines.get(5));
        BlockPos at = spot();
        powered(place(MTBlocks.ENVIRONMENTAL_TICK_COLLECTOR, at, Direction.NORTH));
        // Stands the player one block east of the collector, inside its default radius of 3.
        GAME.player.setPos(at.m_123341_() + 1, at.m_123342_(), at.m_123343_());
        hold(ItemStack.EMPTY, METER);
        tick(10);
        assertEquals("Collected here: Environmental", drawn().get(5), "the off hand works too");
        // Waits 2.1 seconds, just past the two seconds a report is shown.
        Thread.sleep(2100);
        assertFalse(drawn().contains("TPS Meter"), "an old report is not shown");
        hold(ItemStack.EMPTY, ItemStack.EMPTY);
        // Empties both hands and moves the player to the origin so later tests start from the same
        // state.
        GAME.player.setPos(0, 0, 0);
    }

    @Test
    void theMeterHasItsTooltip() {
        List<Component> tooltip = new ArrayList<>();
        METER.m_41720_().m_7373_(METER, LEVEL, tooltip, TooltipFlag.NORMAL);
        assertEquals("Hold it to see the server's tick timing.", tooltip.get(0).getString());
        // The first tooltip line is grey.
        assertEquals(TextColor.m_131266_(ChatFormatting.GRAY.getColor()), tooltip.get(0).getColor());
    }
}
