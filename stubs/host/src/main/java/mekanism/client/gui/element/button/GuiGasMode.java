// Stand-in for Mekanism 10.4's GuiGasMode: shows a tank's dumping mode; a click cycles it, as Mekanism's packet does.
package mekanism.client.gui.element.button;

import java.util.function.Supplier;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;
import mekanism.common.tile.TileEntityChemicalTank.GasMode;
import mekanism.common.tile.interfaces.IHasGasMode;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;

public class GuiGasMode extends GuiElement {
    private final Supplier<GasMode> gasMode;
    private final BlockPos pos;
    private final int tank;

    public GuiGasMode(IGuiWrapper gui, int x, int y, boolean left, Supplier<GasMode> gasMode, BlockPos pos, int tank) {
        super(gui, x, y, 10, 20);
        this.gasMode = gasMode;
        this.pos = pos;
        this.tank = tank;
    }

    /** The server's machine at that position cycles the tank's mode. */
    @Override
    public void onClick(double mouseX, double mouseY) {
        // Reaches the integrated server's overworld directly instead of sending a packet, so it
        // acts only in single-player and on overworld machines.
        if (Minecraft.m_91087_().getSingleplayerServer().overworld().m_7702_(pos) instanceof IHasGasMode machine) {
            machine.nextMode(tank);
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + width, y + height, switch (gasMode.get()) {
            case IDLE -> 0xFF00FF00;
            case DUMPING_EXCESS -> 0xFFFFAA00;
            case DUMPING -> 0xFFFF0000;
        });
    }
}
