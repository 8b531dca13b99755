// Stand-in for Mekanism 10.4's EnumUtils.
package mekanism.common.util;

import net.minecraft.core.Direction;

public final class EnumUtils {
    public static final Direction[] HORIZONTAL_DIRECTIONS = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

    private EnumUtils() {
    }
}
