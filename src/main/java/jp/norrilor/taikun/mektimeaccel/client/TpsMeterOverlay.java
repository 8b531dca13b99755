/*
 * Draws a small panel in the top-left corner with the latest TPS report while the player holds the
 * TPS meter. update() stores the report and its arrival time in static fields, which the single
 * INSTANCE reads on each render call, so only the most recent report is kept. render() draws
 * nothing when no report qualifies; otherwise it sizes a translucent box from the built lines and
 * draws them one per row.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import java.util.ArrayList;
import java.util.List;

import jp.norrilor.taikun.mektimeaccel.MTLang;
import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.item.ItemTpsMeter;
import jp.norrilor.taikun.mektimeaccel.item.TpsReport;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

import org.jetbrains.annotations.Nullable;

/**
 * Small text panel shown while the TPS meter is held, listing the latest
 * TPS report received from the server.
 */
public final class TpsMeterOverlay implements IGuiOverlay {

    public static final TpsMeterOverlay INSTANCE = new TpsMeterOverlay();

    /** Reports older than this are not shown. */
    private static final long STALE_MS = 2000;

    private static final int OFFSET = 2;
    private static final int PADDING = 3;
    private static final int LINE_SPACING = 1;
    private static final int BACKGROUND = 0x90000000;

    @Nullable
    private static TpsReport latest;
    private static long receivedAt;

    private TpsMeterOverlay() {}

    public static void update(TpsReport report) {
        latest = report;
        receivedAt = System.currentTimeMillis();
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        // Read once into a local, so every check and line below uses the same report even if
        // update() replaces it meanwhile.
        TpsReport report = latest;
        if (report == null || mc.f_91074_ == null || mc.f_91066_.f_92062_ || mc.f_91066_.f_92063_
              || !ItemTpsMeter.isHolding(mc.f_91074_)) {
            return;
        }
        // Hide the panel once the last report is out of date.
        if (System.currentTimeMillis() - receivedAt > STALE_MS) {
            return;
        }

        List<Component> lines = lines(report);
        Font font = mc.f_91062_;
        // The box is the widest line plus PADDING on each side by six rows of f_92710_ +
        // LINE_SPACING plus 4; a widest line of 80 with f_92710_ 9 gives 86 by 64.
        int width = lines.stream().mapToInt(font::m_92852_).max().orElse(0) + PADDING * 2;
        int height = lines.size() * (font.f_92710_ + LINE_SPACING) + 4;

        int x = OFFSET;
        int y = OFFSET;
        guiGraphics.m_280509_(x, y, x + width, y + height, BACKGROUND);
        for (Component line : lines) {
            guiGraphics.m_280614_(font, line, x + PADDING, y + PADDING, 0xFFFFFF, false);
            y += font.f_92710_ + LINE_SPACING;
        }
    }

    private static List<Component> lines(TpsReport report) {
        List<Component> lines = new ArrayList<>();
        lines.add(MTLang.TPS_METER_TITLE.translate().m_130940_(ChatFormatting.LIGHT_PURPLE));

        float tps = report.tps();
        // TPS of 19.5 or more is green, 15 up to 19.5 is yellow, and anything lower is red; 19.4
        // shows yellow.
        lines.add(MTLang.TPS_METER_TPS.translate(format(tps, 1), format(report.averageMs(), 2))
              .m_130940_(tps >= 19.5F ? ChatFormatting.GREEN : tps >= 15 ? ChatFormatting.YELLOW : ChatFormatting.RED));
        lines.add(MTLang.TPS_METER_DIMENSION.translate(format(report.dimensionMs(), 2)));
        lines.add(MTLang.TPS_METER_SPARE.translate(format(report.spareMs(), 2), report.spareCollectors()));

        // A budget of zero or less shows 0% instead of dividing by it; 12.5 ms used of 10 ms gives
        // 125%, and anything from 100% up is drawn red.
        float percent = report.budgetMs() <= 0 ? 0 : report.usedMs() / report.budgetMs() * 100;
        lines.add(MTLang.TPS_METER_BUDGET.translate(format(report.usedMs(), 2), format(report.budgetMs(), 2), Math.round(percent))
              .m_130940_(percent >= 100 ? ChatFormatting.RED : ChatFormatting.WHITE));

        MutableComponent collected = Component.m_237119_();
        boolean any = false;
        for (TickKind kind : TickKind.values()) {
            // Bit n of collectedMask marks the TickKind with ordinal n; a mask of 5 (binary 101)
            // lists ordinals 0 and 2, joined by a comma.
            if ((report.collectedMask() & 1 << kind.ordinal()) != 0) {
                if (any) {
                    collected.m_130946_(", ");
                }
                collected.m_7220_(MTLang.of(kind).translate());
                any = true;
            }
        }
        // With no bits set, the line shows MODE_NONE instead of an empty list.
        lines.add(MTLang.TPS_METER_COLLECTED.translate(any ? collected : MTLang.MODE_NONE.translate()));
        return lines;
    }

    /**
     * Builds the pattern from decimals, so 2 gives %.2f, formatted with the default locale.
     */
    private static String format(float value, int decimals) {
        return String.format("%." + decimals + "f", value);
    }
}
