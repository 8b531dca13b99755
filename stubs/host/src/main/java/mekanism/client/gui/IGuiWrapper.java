// Stand-in for Mekanism 10.4's IGuiWrapper: the screen an element sits on.
package mekanism.client.gui;

import mekanism.client.render.IFancyFontRenderer;

public interface IGuiWrapper extends IFancyFontRenderer {
    int getLeft();

    int getTop();
}
