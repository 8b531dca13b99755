/*
 * Builds the Mekanism-style screen shared by both accelerator tiles: two gas gauges, a text
 * readout, minus and plus buttons, a power bar, a gas mode button and an energy tab, each reading
 * live values from the tile through suppliers. The buttons never change the tile locally. They
 * send the requested multiplier to the server through MTNetwork, and the readout and foreground
 * text show the new value once the tile reports it. The readout branches on whether the tile is
 * the area or the single-target variant.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import java.util.ArrayList;
import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MTLang;
import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.network.MTNetwork;
import jp.norrilor.taikun.mektimeaccel.registries.MTContainerTypes;
import jp.norrilor.taikun.mektimeaccel.tile.TileAcceleratorBase;
import jp.norrilor.taikun.mektimeaccel.tile.TileAreaTimeAccelerator;
import jp.norrilor.taikun.mektimeaccel.tile.TileTimeAccelerator;

import mekanism.client.gui.GuiConfigurableTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.bar.GuiHorizontalPowerBar;
import mekanism.client.gui.element.button.GuiGasMode;
import mekanism.client.gui.element.button.TranslationButton;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiGasGauge;
import mekanism.client.gui.element.tab.GuiEnergyTab;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.inventory.warning.WarningTracker;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/** Shared UI for the time accelerator (single-target) and area time accelerator. */
public class GuiTimeAccelerator<TILE extends TileAcceleratorBase> extends GuiConfigurableTile<TILE, MekanismTileContainer<TILE>> {

    public GuiTimeAccelerator(MekanismTileContainer<TILE> container, Inventory inv, Component title) {
        this(container, inv, title, MTContainerTypes.ACCELERATOR_EXTRA_HEIGHT);
    }

    protected GuiTimeAccelerator(MekanismTileContainer<TILE> container, Inventory inv, Component title, int heightAdjustment) {
        super(container, inv, title);
        // f_97727_ is raised before f_97731_ is derived from it, so f_97731_ moves by the same
        // amount; for example, if f_97727_ were 166 and the adjustment 20, it becomes 186 and
        // f_97731_ becomes 92.
        f_97727_ += heightAdjustment;
        f_97731_ = f_97727_ - 94;
        f_97729_ = 5;
        dynamicSlots = true;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // Flux input and spent flux output gauges.
        addRenderableWidget(new GuiGasGauge(tile::getFluxTank, () -> tile.getGasTanks(null), GaugeType.STANDARD, this, 25, 13))
              .warning(WarningTracker.WarningType.NO_MATCHING_RECIPE, () -> tile.getStatus() == TileAcceleratorBase.Status.NO_FLUX);
        // Each gauge warning is tied to one status: the input gauge flags NO_FLUX and this spent
        // gauge flags SPENT_FULL, so a warning shows only while getStatus() returns that value.
        addRenderableWidget(new GuiGasGauge(tile::getSpentTank, () -> tile.getGasTanks(null), GaugeType.STANDARD, this, 133, 13))
              .warning(WarningTracker.WarningType.NO_SPACE_IN_OUTPUT, () -> tile.getStatus() == TileAcceleratorBase.Status.SPENT_FULL);

        // Centre readout screen.
        addRenderableWidget(new GuiInnerScreen(this, 45, 13, 86, 46, this::screenLines))
              .spacing(1).textScale(0.7F);
        // The buttons sit at x 45 and x 117 and are each 14 wide, so the multiplier text drawn
        // later is centred at x 88, midway between 59 (45 + 14) and 117.
        addRenderableWidget(new TranslationButton(this, 45, 62, 14, 14, MTLang.MINUS,
              () -> changeMultiplier(-1)));
        addRenderableWidget(new TranslationButton(this, 117, 62, 14, 14, MTLang.PLUS,
              () -> changeMultiplier(1)));

        addRenderableWidget(new GuiHorizontalPowerBar(this, tile.getEnergyContainer(), 6, 82, 56))
              .warning(WarningTracker.WarningType.NOT_ENOUGH_ENERGY,
                    () -> tile.getEnergyContainer().getEnergy().smallerThan(tile.getEnergyContainer().getEnergyPerTick()));
        addRenderableWidget(new GuiGasMode(this, 159, 79, true, () -> tile.dumping, tile.m_58899_(), 0));

        addRenderableWidget(new GuiEnergyTab(this, tile.getEnergyContainer(), tile::getLastEnergyUsed));
    }

    private void changeMultiplier(int direction) {
        int target;
        // When Screen.m_96638_() is true, plus jumps to getMaxMultiplier() and minus jumps to 1;
        // otherwise the value steps by one, so 4 becomes 5 or 3.
        if (Screen.m_96638_()) {
            target = direction > 0 ? tile.getMaxMultiplier() : 1;
        } else {
            target = tile.getMultiplier() + direction;
        }
        // Only a request leaves here, keyed by the tile position; the displayed value changes once
        // getMultiplier() changes.
        MTNetwork.sendSetting(tile.m_58899_(), TileAcceleratorBase.SETTING_MULTIPLIER, target);
    }

    private List<Component> screenLines() {
        List<Component> lines = new ArrayList<>();
        TickKind kind = tile.getCurrentKind();
        lines.add(MTLang.MODE.translate(kind == null ? MTLang.MODE_NONE.translate() : MTLang.of(kind).translate()));
        // Area tiles show a target count. Single tiles name the target block only while
        // getDisplayTargets() is above zero. Any other subclass gets no target line.
        if (tile instanceof TileAreaTimeAccelerator) {
            lines.add(MTLang.TARGETS.translate(tile.getDisplayTargets()));
        } else if (tile instanceof TileTimeAccelerator single) {
            lines.add(tile.getDisplayTargets() > 0
                  ? MTLang.TARGET.translate(single.m_58904_().m_8055_(single.getTargetPos()).m_60734_().m_49954_())
                  : MTLang.NO_TARGET.translate());
        }
        // One decimal here, so 2.46 shows as 2.5; the flux line uses three, so 0.0625 shows as
        // 0.063. Both follow the default locale's decimal separator.
        lines.add(MTLang.EXTRA_TICKS.translate(String.format("%.1f", tile.getDisplayExtraPerSecond())));
        lines.add(statusLine());
        lines.add(MTLang.FLUX_PER_TICK.translate(String.format("%.3f", tile.getDisplayFluxPerTick())));
        return lines;
    }

    /**
     * Rebuilt on every call: RUNNING is green, NO_BUDGET gold, IDLE gray and every other status
     * red. The switch has no default, so a new Status constant needs a case here to compile.
     */
    private Component statusLine() {
        return switch (tile.getStatus()) {
            case RUNNING -> MTLang.STATUS_RUNNING.translate().m_130940_(ChatFormatting.GREEN);
            case NO_FLUX -> MTLang.STATUS_NO_FLUX.translate().m_130940_(ChatFormatting.RED);
            case NO_ENERGY -> MTLang.STATUS_NO_ENERGY.translate().m_130940_(ChatFormatting.RED);
            case NO_BUDGET -> MTLang.STATUS_NO_BUDGET.translate().m_130940_(ChatFormatting.GOLD);
            case SPENT_FULL -> MTLang.STATUS_SPENT_FULL.translate().m_130940_(ChatFormatting.RED);
            case WRONG_FLUX -> MTLang.STATUS_WRONG_FLUX.translate().m_130940_(ChatFormatting.RED);
            case IDLE -> MTLang.STATUS_IDLE.translate().m_130940_(ChatFormatting.GRAY);
        };
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Draws the title first, then f_169604_ at (f_97730_, f_97731_), then the multiplier text
        // from getMultiplier() and getMaxMultiplier() scaled to 0.8, and the superclass text last.
        renderTitleText(guiGraphics);
        drawString(guiGraphics, f_169604_, f_97730_, f_97731_, titleTextColor());
        Component multiplier = MTLang.MULTIPLIER.translate(tile.getMultiplier(), tile.getMaxMultiplier());
        drawScaledCenteredText(guiGraphics, multiplier, 88.0F, 66.0F, titleTextColor(), 0.8F);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}
