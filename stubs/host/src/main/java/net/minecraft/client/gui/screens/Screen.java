// Stand-in for Minecraft 1.20.1's Screen: its widgets, and the clicks and keys it hands them.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public abstract class Screen {
    /** The stand-in shift key. */
    public static boolean shiftDown;
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> renderables = new ArrayList<>();
    @Nullable
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.title = title;
    }

    /** hasShiftDown */
    public static boolean m_96638_() {
        // Reads a flag that code sets, not the keyboard as Minecraft does.
        return shiftDown;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.f_91062_;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
    }

    public <T extends AbstractWidget> T addWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() {
        return renderables;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables) {
            widget.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    public void tick() {
    }

    /** The topmost widget under the click, the last one added, takes it and the focus. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Widgets are tried last-added first, and the first under the mouse gets focus whatever it
        // returns, unlike Minecraft, which tries them in order and focuses the first that accepts
        // the click.
        for (int i = renderables.size() - 1; i >= 0; i--) {
            AbstractWidget widget = renderables.get(i);
            if (widget.isMouseOver(mouseX, mouseY)) {
                if (focused != null && focused != widget) {
                    focused.m_93692_(false);
                }
                focused = widget;
                widget.m_93692_(true);
                return widget.mouseClicked(mouseX, mouseY, button);
            }
        }
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }

    public boolean charTyped(char c, int modifiers) {
        return focused != null && focused.charTyped(c, modifiers);
    }
}
