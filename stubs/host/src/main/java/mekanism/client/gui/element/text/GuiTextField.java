// Stand-in for Mekanism 10.4's GuiTextField: a text box that takes typed characters, with enter to confirm.
package mekanism.client.gui.element.text;

import mekanism.api.functions.CharPredicate;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import net.minecraft.client.gui.GuiGraphics;

public class GuiTextField extends GuiElement {
    public static final int KEY_ENTER = 257;
    public static final int KEY_BACKSPACE = 259;
    private String text = "";
    private int maxLength = 32;
    private CharPredicate inputValidator = c -> true;
    private Runnable enterHandler = () -> {
    };

    public GuiTextField(IGuiWrapper gui, int x, int y, int width, int height) {
        super(gui, x, y, width, height);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public GuiTextField setInputValidator(CharPredicate inputValidator) {
        this.inputValidator = inputValidator;
        return this;
    }

    /** Enter confirms the typed number through the handler. */
    public GuiTextField configureDigitalBorderInput(Runnable enterHandler) {
        this.enterHandler = enterHandler;
        return this;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isTextFieldFocused() {
        return isFocused();
    }

    @Override
    public void m_93692_(boolean focused) {
        super.m_93692_(focused);
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!isFocused() || !inputValidator.test(c) || text.length() >= maxLength) {
            return false;
        }
        // Characters are always appended at the end here, and backspace below drops the last one.
        // The vanilla EditBox that Mekanism's field wraps edits at the cursor instead.
        text += c;
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (isFocused() && keyCode == KEY_ENTER) {
            enterHandler.run();
            return true;
        }
        if (isFocused() && keyCode == KEY_BACKSPACE && !text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
            return true;
        }
        return false;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        drawString(graphics, net.minecraft.network.chat.Component.m_237113_(text), x + 2, y + 2, 0xFFFFFF);
    }
}
