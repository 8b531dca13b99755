// Stand-in for Mekanism 10.4's MekanismUtils.
package mekanism.common.util;

import mekanism.common.tile.base.TileEntityMekanism;

public final class MekanismUtils {
    private MekanismUtils() {
    }

    /** Whether redstone control lets the machine run: a new machine ignores redstone, and the host has none. */
    public static boolean canFunction(TileEntityMekanism tile) {
        return true;
    }
}
