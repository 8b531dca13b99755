/*
 * Screen for the spare tick collector, built on the same layout as the tick collector screen but
 * with no visuals tab. A power bar on the left warns when stored energy is below one tick's use,
 * and an output gas gauge on the right warns when the tank needs nothing more. An inner panel
 * between them shows spare time, collector count and rate, all taken from the tile's display
 * values.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MTLang;
import jp.norrilor.taikun.mektimeaccel.tile.TileSpareTickCollector;

import mekanism.client.gui.GuiConfigurableTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.bar.GuiVerticalPowerBar;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiGasGauge;
import mekanism.client.gui.element.tab.GuiEnergyTab;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.inventory.warning.WarningTracker;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * GUI for the spare tick collector. Layout mirrors {@link GuiTickCollector};
 * the inner panel shows spare time, collector count and rate.
 */
public class GuiSpareTickCollector extends GuiConfigurableTile<TileSpareTickCollector, MekanismTileContainer<TileSpareTickCollector>> {

    public GuiSpareTickCollector(MekanismTileContainer<TileSpareTickCollector> container, Inventory inv, Component title) {
        super(container, inv, title);
        // The same tweaks as the tick collector screen: f_97731_ raised by 2 and f_97729_ set to
        // 5.
        this.f_97731_ += 2;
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
        // Passing null as the side asks the tile for its gas tanks without picking a face.
        addRenderableWidget(new GuiGasGauge(tile::getOutputTank, () -> tile.getGasTanks(null),
                GaugeType.STANDARD, this, 130, 13))
                .warning(WarningTracker.WarningType.NO_SPACE_IN_OUTPUT,
                        () -> tile.getOutputTank().getNeeded() == 0);
        addRenderableWidget(new GuiEnergyTab(this, tile.getEnergyContainer(), tile::getLastEnergyUsed));
    }

    private List<Component> screenLines() {
        // Spare time shows one decimal and the rate two decimals, e.g. 12.345 gives "12.3".
        return List.of(
                MTLang.SPARE_MSPT.translate(String.format("%.1f", tile.getDisplaySpareMs())),
                MTLang.SPARE_SHARE.translate(tile.getDisplayCollectors()),
                MTLang.SPARE_RATE.translate(String.format("%.2f", tile.getDisplayShare() * 20))
                        .m_130940_(tile.getDisplayShare() > 0 ? ChatFormatting.GREEN : ChatFormatting.RED)
        );
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        renderTitleText(guiGraphics);
        // f_169604_ is drawn at f_97730_ and f_97731_, the latter raised by 2 in the constructor,
        // before the parent draws its own text.
        drawString(guiGraphics, this.f_169604_, this.f_97730_, this.f_97731_, titleTextColor());
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}
