// Stand-in for Mekanism 10.4's GuiConfigurableTile (GuiMekanismTile and GuiMekanism flattened in): a machine's screen.
package mekanism.client.gui;

import mekanism.client.gui.element.GuiElement;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.interfaces.ISideConfiguration;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class GuiConfigurableTile<TILE extends TileEntityMekanism & ISideConfiguration, CONTAINER extends MekanismTileContainer<TILE>>
        extends AbstractContainerScreen<CONTAINER> implements IGuiWrapper {
    protected final TILE tile;
    protected boolean dynamicSlots;

    protected GuiConfigurableTile(CONTAINER container, Inventory inv, Component title) {
        super(container, inv, title);
        this.tile = container.getTileEntity();
    }

    @Override
    protected void init() {
        super.init();
        addGuiElements();
    }

    /**
     * Empty here, while Mekanism's version adds the side and transporter configuration tabs.
     */
    protected void addGuiElements() {
    }

    protected <T extends GuiElement> T addRenderableWidget(T element) {
        return addWidget(element);
    }

    /** The title, centred over the screen. */
    protected void renderTitleText(GuiGraphics guiGraphics) {
        drawString(guiGraphics, title, (imageWidth - font.m_92852_(title)) / 2, f_97729_, titleTextColor());
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        drawForegroundText(guiGraphics, mouseX, mouseY);
    }

    protected void drawForegroundText(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * Elements get no tick here, unlike Mekanism's screens, which tick each element every
     * container tick.
     */
    @Override
    public void m_181908_() {
    }

    @Override
    public Font font() {
        return font;
    }

    @Override
    public int getLeft() {
        return leftPos;
    }

    @Override
    public int getTop() {
        return topPos;
    }
}
