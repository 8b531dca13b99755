// Stand-in for Minecraft 1.20.1's BlockStateProperties: the properties the host's blocks use.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final Property<Direction> HORIZONTAL_FACING = Property.direction("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final Property<Integer> AGE_7 = Property.integer("age", 0, 7);

    private BlockStateProperties() {
    }
}
