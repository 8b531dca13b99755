/*
 * Drives the machine screens on the shared client. It opens a screen by using the block as the
 * shared player, reads the texts from one render, finds widgets by type in the screen's child
 * order, and sends clicks, keys and typed characters. The AfterEach hook closes the container and
 * screen and releases shift, because those states sit on shared objects and would otherwise carry
 * into the next test.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import static jp.norrilor.taikun.mektimeaccel.TestWorld.GAME;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.LEVEL;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.place;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.powered;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.spot;
import static jp.norrilor.taikun.mektimeaccel.TestWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.tile.TileAreaTimeAccelerator;
import jp.norrilor.taikun.mektimeaccel.tile.TileTimeAccelerator;

import mekanism.client.gui.element.button.GuiGasMode;
import mekanism.client.gui.element.button.TranslationButton;
import mekanism.client.gui.element.tab.GuiVisualsTab;
import mekanism.client.gui.element.text.GuiTextField;
import mekanism.common.tile.TileEntityChemicalTank.GasMode;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J8: the machine screens open on right-click, show their lines and act on the machine. */
class ScreensTest {

    private static Screen open(BlockEntity machine) {
        // Calls the block's use method with the shared player, standing in for a right-click. The
        // screen the client then holds is returned.
        machine.m_58900_().m_60734_().use(machine.m_58900_(), LEVEL, machine.m_58899_(), GAME.player);
        return GAME.client.screen;
    }

    private static List<String> drawn() {
        return GAME.client.render(0).texts().stream().map(GuiGraphics.Text::text).toList();
    }

    private static <T> List<T> widgets(Class<T> type) {
        // Keeps the screen's child order, so tests can pick a widget by its index.
        return GAME.client.screen.children().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static void click(AbstractWidget widget) {
        // Clicks the widget's top-left corner with button 0.
        GAME.client.screen.mouseClicked(widget.getX(), widget.getY(), 0);
    }

    /** Clicks the field, clears it, types the text and presses enter. */
    private static void enter(GuiTextField field, String text) {
        type(field, text);
        GAME.client.screen.keyPressed(GuiTextField.KEY_ENTER, 0, 0);
    }

    private static void type(GuiTextField field, String text) {
        // The click focuses the field. The backspaces then clear it one character at a time before
        // anything is typed.
        click(field);
        while (!field.getText().isEmpty()) {
            GAME.client.screen.keyPressed(GuiTextField.KEY_BACKSPACE, 0, 0);
        }
        text.chars().forEach(c -> GAME.client.screen.charTyped((char) c, 0));
    }

    @AfterEach
    void close() {
        GAME.player.closeContainer();
        GAME.client.setScreen(null);
        // shiftDown is static, so a test that pressed shift would leave it pressed for the next
        // test unless it is reset here.
        Screen.shiftDown = false;
    }

    @Test
    void eachMachineScreenOpensAndDrawsItsLines() {
        BlockPos at = spot();
        // Only the biological collector gets energy, so its screen can show Collecting. The other
        // machines stay unpowered.
        powered(place(MTBlocks.BIOLOGICAL_TICK_COLLECTOR, at, Direction.NORTH));
        // The machines stand 2 blocks apart along x, at offsets 0, 2, 4 and 6. The loop opens them
        // at 2 × i.
        place(MTBlocks.SPARE_TICK_COLLECTOR, at.m_7918_(2, 0, 0), Direction.NORTH);
        place(MTBlocks.TIME_ACCELERATOR, at.m_7918_(4, 0, 0), Direction.NORTH);
        place(MTBlocks.AREA_TIME_ACCELERATORS.get(AcceleratorTier.BASIC), at.m_7918_(6, 0, 0), Direction.NORTH);
        tick(1);
        List<List<String>> lines = List.of(
                List.of("Biological Tick Collector", "Inventory", "Biological", "Collecting", "Collected: 0/s", "Range: 7x7x7"),
                List.of("Spare Tick Collector", "Shared by 0 collectors", "Rate: 0.00 mB/s"),
                List.of("Time Accelerator", "Multiplier: x2 / x4", "Mode: None", "No target", "No flux"),
                List.of("Basic Area Time Accelerator", "Targets: 0", "Offset", "Size", "X", "Y", "Z"));
        List<Class<?>> screens = List.of(GuiTickCollector.class, GuiSpareTickCollector.class, GuiTimeAccelerator.class,
                GuiAreaTimeAccelerator.class);
        for (int i = 0; i < 4; i++) {
            // The machine's screen must be of the expected class before its lines are read.
            assertInstanceOf(screens.get(i), open(LEVEL.m_7702_(at.m_7918_(2 * i, 0, 0))));
            List<String> drawn = drawn();
            assertTrue(drawn.containsAll(lines.get(i)), drawn.toString());
            // No drawn text may contain the mod's translation key prefix, which would mean a key
            // went untranslated.
            assertTrue(drawn.stream().noneMatch(text -> text.contains("mektimeaccel.")), drawn.toString());
            // Each screen is closed before the next one opens.
            close();
        }
    }

    @Test
    void plusAndMinusChangeTheMultiplierByOneOrWithShiftToTheEnds() {
        TileTimeAccelerator accelerator = place(MTBlocks.TIME_ACCELERATOR, spot(), Direction.NORTH);
        open(accelerator);
        // The first TranslationButton is minus and the second is plus, in the screen's child
        // order.
        TranslationButton minus = widgets(TranslationButton.class).get(0);
        TranslationButton plus = widgets(TranslationButton.class).get(1);
        click(plus);
        // The multiplier starts at 2, so one plus gives 3.
        assertEquals(3, accelerator.getMultiplier());
        click(minus);
        assertEquals(2, accelerator.getMultiplier());
        Screen.shiftDown = true;
        click(plus);
        // With shift held, plus jumps to the top of the range (4) and minus to the bottom (1).
        assertEquals(4, accelerator.getMultiplier());
        click(minus);
        assertEquals(1, accelerator.getMultiplier());
        click(widgets(GuiGasMode.class).get(0));
        // One click moves the spent tank's mode from IDLE to DUMPING_EXCESS.
        assertEquals(GasMode.DUMPING_EXCESS, accelerator.dumping);
    }

    @Test
    void theAreaFieldsSendTheirValueOnEnterAndTheVisualsTabTogglesTheBox() {
        TileAreaTimeAccelerator accelerator = place(MTBlocks.AREA_TIME_ACCELERATORS.get(AcceleratorTier.BASIC), spot(), Direction.NORTH);
        open(accelerator);
        List<GuiTextField> fields = widgets(GuiTextField.class);
        // The fields come as offset X, Y, Z and then size X, Y, Z. Index 0 is offset X and index 3
        // is size Y.
        GuiTextField offsetX = fields.get(0);
        GuiTextField sizeY = fields.get(3);
        assertEquals("5", sizeY.getText());
        enter(offsetX, "-3");
        assertEquals(-3, accelerator.getOffset(0));
        enter(offsetX, "");
        // An empty field and a lone minus sign do not parse as a number, so the offset keeps its
        // value of -3.
        enter(offsetX, "-");
        assertEquals(-3, accelerator.getOffset(0), "nothing is sent for an empty field or a lone minus");
        // Typed without enter, so nothing is sent yet.
        type(sizeY, "3");
        tick(1);
        assertEquals("3", sizeY.getText(), "a focused field keeps what is typed");
        // Enter goes to the still-focused size Y field.
        GAME.client.screen.keyPressed(GuiTextField.KEY_ENTER, 0, 0);
        assertEquals(3, accelerator.getSize(1));
        tick(1);
        // After size Y took focus, offset X is unfocused and is refreshed from the machine on the
        // next tick.
        assertEquals("-3", offsetX.getText(), "an unfocused field shows the machine's value");
        click(widgets(GuiVisualsTab.class).get(0));
        assertTrue(accelerator.isClientRendering());
    }
}
