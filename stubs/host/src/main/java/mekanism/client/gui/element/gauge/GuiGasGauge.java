// Stand-in for Mekanism 10.4's GuiGasGauge (its gauge bases flattened in): a tank's fill, red while its warning holds.
package mekanism.client.gui.element.gauge;

import java.util.List;
import java.util.function.*;

import mekanism.api.chemical.gas.IGasTank;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import mekanism.common.inventory.warning.WarningTracker.WarningType;
import net.minecraft.client.gui.GuiGraphics;

public class GuiGasGauge extends GuiElement {
    private final Supplier<IGasTank> tankSupplier;
    private BooleanSupplier warning = () -> false;

    public GuiGasGauge(Supplier<IGasTank> tankSupplier, Supplier<List<IGasTank>> tanksSupplier, GaugeType type, IGuiWrapper gui, int x, int y) {
        super(gui, x, y, type.width, type.height);
        this.tankSupplier = tankSupplier;
    }

    public GuiGasGauge warning(WarningType type, BooleanSupplier warning) {
        this.warning = warning;
        return this;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        IGasTank tank = tankSupplier.get();
        if (!tank.isEmpty()) {
            int filled = (int) (height * tank.getStored() / (double) tank.getCapacity());
            graphics.m_280509_(x, y + height - filled, x + width, y + height, 0xFF000000 | tank.getType().getTint());
        }
        if (warning.getAsBoolean()) {
            graphics.m_280509_(x, y, x + width, y + height, 0xFFFF0000);
        }
    }
}
