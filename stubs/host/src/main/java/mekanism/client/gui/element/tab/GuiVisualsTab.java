// Stand-in for Mekanism 10.4's GuiVisualsTab: a click turns the machine's area display on or off.
package mekanism.client.gui.element.tab;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import mekanism.common.tile.interfaces.IHasVisualization;

public class GuiVisualsTab extends GuiElement {
    private final IHasVisualization visualization;

    public GuiVisualsTab(IGuiWrapper gui, IHasVisualization visualization) {
        super(gui, 176, 6, 26, 26);
        this.visualization = visualization;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        visualization.toggleClientRendering();
    }
}
