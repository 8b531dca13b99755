/*
 * Time accelerator screen for the area variant, with a panel below the parent's layout holding six
 * three-character number fields: offset and size for each of the x, y and z axes. Pressing enter
 * in a field parses its text and sends it to the server as one numbered setting for the tile's
 * position. Each time m_181908_ runs and once after building, the fields are refreshed from the
 * tile, but unfocused fields that already show the value are left alone.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import jp.norrilor.taikun.mektimeaccel.MTLang;
import jp.norrilor.taikun.mektimeaccel.network.MTNetwork;
import jp.norrilor.taikun.mektimeaccel.registries.MTContainerTypes;
import jp.norrilor.taikun.mektimeaccel.tile.TileAreaTimeAccelerator;

import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.tab.GuiVisualsTab;
import mekanism.client.gui.element.text.GuiTextField;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.util.text.InputValidator;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * GUI for the area time accelerator: the {@link GuiTimeAccelerator} screen plus
 * an offset/size editor panel below it.
 */
public class GuiAreaTimeAccelerator extends GuiTimeAccelerator<TileAreaTimeAccelerator> {

    /**
     * The panel spans y 95 to 125; the rows at 98 and 112 hold 11-pixel-high fields, ending at 109
     * and 123, so both fit inside it.
     */
    private static final int PANEL_Y = 95;
    private static final int OFFSET_ROW = 98;
    private static final int SIZE_ROW = 112;

    private static final int LABEL_X = 10;
    /**
     * Axis labels sit at x 44, 86 and 128; their fields are 8 further right, at 52, 94 and 136,
     * each 32 wide.
     */
    private static final int AXIS_X = 44;
    private static final int AXIS_STEP = 42;
    private static final int FIELD_WIDTH = 32;

    private static final MTLang[] AXES = {MTLang.AXIS_X, MTLang.AXIS_Y, MTLang.AXIS_Z};

    private final GuiTextField[] offsetFields = new GuiTextField[3];
    private final GuiTextField[] sizeFields = new GuiTextField[3];

    public GuiAreaTimeAccelerator(MekanismTileContainer<TileAreaTimeAccelerator> container, Inventory inv, Component title) {
        // The extra height is handed to the parent screen to make room for the offset/size panel
        // below it.
        super(container, inv, title, MTContainerTypes.AREA_ACCELERATOR_EXTRA_HEIGHT);
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        addRenderableWidget(new GuiVisualsTab(this, tile));
        addRenderableWidget(new GuiInnerScreen(this, 6, PANEL_Y, 164, 30));
        for (int axis = 0; axis < 3; axis++) {
            // The lambdas need an effectively final copy of the loop index; they read the array
            // slot when enter is pressed, after it has been filled.
            final int axisIndex = axis;
            // setting keys: 1..3 offset x/y/z, 4..6 size x/y/z
            offsetFields[axis] = numberField(AXIS_X + AXIS_STEP * axis + 8, OFFSET_ROW, true,
                    () -> send(offsetFields[axisIndex], TileAreaTimeAccelerator.SETTING_OFFSET_X + axisIndex));
            sizeFields[axis] = numberField(AXIS_X + AXIS_STEP * axis + 8, SIZE_ROW, false,
                    () -> send(sizeFields[axisIndex], TileAreaTimeAccelerator.SETTING_SIZE_X + axisIndex));
        }
        syncFields();
    }

    private GuiTextField numberField(int x, int y, boolean allowNegative, Runnable onEnter) {
        GuiTextField field = addRenderableWidget(new GuiTextField(this, x, y, FIELD_WIDTH, 11));
        // max 3 characters
        field.setMaxLength(3);
        field.setInputValidator(allowNegative ? InputValidator.DIGIT_OR_NEGATIVE : InputValidator.DIGIT);
        field.configureDigitalBorderInput(onEnter);
        return field;
    }

    private void send(GuiTextField field, int setting) {
        try {
            // An empty field or a lone minus sign throws NumberFormatException, and nothing is
            // sent.
            MTNetwork.sendSetting(tile.m_58899_(), setting, Integer.parseInt(field.getText()));
        } catch (NumberFormatException ignored) {
        }
        // Runs whether or not the text parsed.
        field.m_93692_(false);
    }

    private void syncFields() {
        for (int axis = 0; axis < 3; axis++) {
            syncField(offsetFields[axis], tile.getOffset(axis));
            syncField(sizeFields[axis], tile.getSize(axis));
        }
    }

    /** Only server-driven updates that differ and aren't focused — never fight typing. */
    private static void syncField(GuiTextField field, int value) {
        String text = Integer.toString(value);
        // The null check covers calls made before addGuiElements has filled both arrays; a focused
        // field keeps the user's unfinished text.
        if (field != null && !field.isTextFieldFocused() && !text.equals(field.getText())) {
            field.setText(text);
        }
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        // Runs after the parent's update, so the fields follow each new value synced from the
        // server.
        syncFields();
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
        drawRow(guiGraphics, MTLang.OFFSET, OFFSET_ROW);
        drawRow(guiGraphics, MTLang.SIZE, SIZE_ROW);
    }

    private void drawRow(GuiGraphics guiGraphics, MTLang rowLabel, int y) {
        // Text is drawn 2 pixels below the row's top, scaled to 0.8; row labels are clipped to 32
        // wide and axis letters to 7.
        drawScaledTextScaledBound(guiGraphics, rowLabel.translate(), LABEL_X, y + 2,
                screenTextColor(), 32, 0.8f);
        for (int axis = 0; axis < 3; axis++) {
            drawScaledTextScaledBound(guiGraphics, AXES[axis].translate(),
                    AXIS_X + AXIS_STEP * axis, y + 2, screenTextColor(), 7, 0.8f);
        }
    }
}
