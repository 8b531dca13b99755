// Stand-in for Mekanism 10.4's GuiEnergyTab: the tab that tells a machine's energy use and store.
package mekanism.client.gui.element.tab;

import mekanism.api.math.FloatingLongSupplier;
import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import mekanism.common.capabilities.energy.MachineEnergyContainer;

public class GuiEnergyTab extends GuiElement {
    private final MachineEnergyContainer<?> energyContainer;
    private final FloatingLongSupplier lastEnergyUsed;

    /**
     * No hover tooltip here, unlike Mekanism's tab.
     */
    public GuiEnergyTab(IGuiWrapper gui, MachineEnergyContainer<?> energyContainer, FloatingLongSupplier lastEnergyUsed) {
        super(gui, -26, 138, 26, 26);
        this.energyContainer = energyContainer;
        this.lastEnergyUsed = lastEnergyUsed;
    }
}
