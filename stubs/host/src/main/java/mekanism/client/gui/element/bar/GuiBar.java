// Stand-in for Mekanism 10.4's GuiBar: a bar filled to a level, red while its warning holds.
package mekanism.client.gui.element.bar;

import java.util.function.BooleanSupplier;

import mekanism.api.energy.IEnergyContainer;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import mekanism.common.inventory.warning.WarningTracker.WarningType;
import net.minecraft.client.gui.GuiGraphics;

public abstract class GuiBar extends GuiElement {
    private final IEnergyContainer container;
    private BooleanSupplier warning = () -> false;

    protected GuiBar(IGuiWrapper gui, IEnergyContainer container, int x, int y, int width, int height) {
        super(gui, x, y, width, height);
        this.container = container;
    }

    public GuiBar warning(WarningType type, BooleanSupplier warning) {
        // The warning type is ignored here; Mekanism also registers the warning with the screen's
        // warning tracker.
        this.warning = warning;
        return this;
    }

    protected double level() {
        return container.getMaxEnergy().isZero() ? 0 : container.getEnergy().doubleValue() / container.getMaxEnergy().doubleValue();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        if (warning.getAsBoolean()) {
            graphics.m_280509_(x, y, x + width, y + height, 0xFFFF0000);
        }
    }
}
