// Stand-in for Mekanism 10.4's VoxelShapeUtils.
package mekanism.common.util;

import java.util.*;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class VoxelShapeUtils {
    private VoxelShapeUtils() {
    }

    public static VoxelShape combine(VoxelShape... shapes) {
        // The boxes are only put together, never merged or simplified, unlike Mekanism, which ORs
        // the shapes and optimizes the result.
        List<AABB> boxes = new ArrayList<>();
        for (VoxelShape shape : shapes) {
            boxes.addAll(shape.toAabbs());
        }
        return new VoxelShape(boxes) {
        };
    }

    /** Fills one shape per horizontal facing, turning the north-facing shape about the block's centre. */
    public static void setShape(VoxelShape shape, VoxelShape[] dest) {
        for (Direction facing : EnumUtils.HORIZONTAL_DIRECTIONS) {
            List<AABB> boxes = new ArrayList<>();
            for (AABB b : shape.toAabbs()) {
                boxes.add(switch (facing) {
                    case SOUTH -> new AABB(1 - b.maxX, b.minY, 1 - b.maxZ, 1 - b.minX, b.maxY, 1 - b.minZ);
                    case WEST -> new AABB(b.minZ, b.minY, 1 - b.maxX, b.maxZ, b.maxY, 1 - b.minX);
                    case EAST -> new AABB(1 - b.maxZ, b.minY, b.minX, 1 - b.minZ, b.maxY, b.maxX);
                    default -> b;
                });
            }
            dest[facing.get2DDataValue()] = new VoxelShape(boxes) {
            };
        }
    }
}
