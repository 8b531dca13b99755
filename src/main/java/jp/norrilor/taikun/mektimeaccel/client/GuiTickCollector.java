/*
 * Screen for the tick collector, with a power bar, a four-line inner panel and an output gas
 * gauge, plus energy and visuals tabs. The panel reads the tile's kind, whether it is operating,
 * the amount it collects per second and its range. The power bar and gauge carry the same
 * low-energy and full-output warnings as the spare collector screen.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MTLang;
import jp.norrilor.taikun.mektimeaccel.tile.TileTickCollector;

import mekanism.client.gui.GuiConfigurableTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.bar.GuiVerticalPowerBar;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiGasGauge;
import mekanism.client.gui.element.tab.GuiEnergyTab;
import mekanism.client.gui.element.tab.GuiVisualsTab;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.inventory.warning.WarningTracker;
import mekanism.common.util.text.TextUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * GUI for the tick collector: power bar / inner panel / output gauge.
 *
 * <p>The Visuals tab toggles the range preview.
 */
public class GuiTickCollector extends GuiConfigurableTile<TileTickCollector, MekanismTileContainer<TileTickCollector>> {

    public GuiTickCollector(MekanismTileContainer<TileTickCollector> container, Inventory inv, Component title) {
        super(container, inv, title);
        this.f_97731_ += 2;
        // f_97731_ is raised by 2 and f_97729_ set to 5, the same values as in the spare collector
        // screen.
        this.f_97729_ = 5;
        this.dynamicSlots = true;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        addRenderableWidget(new GuiVerticalPowerBar(this, tile.getEnergyContainer(), 6, 13, 56))
                .warning(WarningTracker.WarningType.NOT_ENOUGH_ENERGY, () -> tile.getEnergyContainer().getEnergy()
                        .smallerThan(tile.getEnergyContainer().getEnergyPerTick()));
        addRenderableWidget(new GuiInnerScreen(this, 16, 13, 110, 56, this::screenLines)
                .spacing(1).textScale(0.8f));
        addRenderableWidget(new GuiGasGauge(tile::getOutputTank, () -> tile.getGasTanks(null),
                GaugeType.STANDARD, this, 130, 13))
                .warning(WarningTracker.WarningType.NO_SPACE_IN_OUTPUT,
                        () -> tile.getOutputTank().getNeeded() == 0);
        addRenderableWidget(new GuiEnergyTab(this, tile.getEnergyContainer(), tile::getLastEnergyUsed));
        // This tab is the only difference in elements from the spare collector screen.
        addRenderableWidget(new GuiVisualsTab(this, tile));
    }

    private List<Component> screenLines() {
        // Green "collecting" while the tile reports operating, red "idle" otherwise.
        Component status = tile.isOperating()
                ? MTLang.COLLECTING.translate().m_130940_(ChatFormatting.GREEN)
                : MTLang.IDLE.translate().m_130940_(ChatFormatting.RED);
        // The range is a cube of 2r+1 blocks per side around the collector; radius 4 gives 9x9x9,
        // and radius 0 gives just the collector's own 1x1x1.
        int side = tile.getRadius() * 2 + 1;
        return List.of(
                MTLang.of(tile.getKind()).translate(),
                status,
                MTLang.COLLECTED.translate(TextUtils.format(tile.getCollectedPerSecond())),
                MTLang.RANGE.translate(side + "x" + side + "x" + side)
        );
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        renderTitleText(guiGraphics);
        // f_169604_ is drawn at f_97730_ and f_97731_, before the parent's foreground text, as in
        // the spare collector screen.
        drawString(guiGraphics, this.f_169604_, this.f_97730_, this.f_97731_, titleTextColor());
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}
