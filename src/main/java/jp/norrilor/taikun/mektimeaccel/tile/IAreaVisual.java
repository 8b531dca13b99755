package jp.norrilor.taikun.mektimeaccel.tile;

import mekanism.common.tile.interfaces.IHasVisualization;

import net.minecraft.core.BlockPos;

/**
 * A machine that acts within an axis-aligned area and can show that area,
 * given by {@code getAreaMin()}/{@code getAreaMax()} and drawn in {@code getAreaColor()}.
 */
public interface IAreaVisual extends IHasVisualization {

    /**
     * The inclusive low corner of the area.
     */
    BlockPos getAreaMin();

    /**
     * The high corner, paired with getAreaMin().
     */
    BlockPos getAreaMax();

    int getAreaColor();
}
