/*
 * Precomputes the outline shapes of the two accelerator blocks, one shape per horizontal facing.
 * The static block builds a shared body in pixel units from 0 to 16. It then combines that body
 * with each block's own back section and lets VoxelShapeUtils.setShape fill the array for each
 * facing. Both arrays are filled once when the class loads and are passed to the machine types
 * through withCustomShape.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import mekanism.common.util.EnumUtils;
import mekanism.common.util.VoxelShapeUtils;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class MTBlockShapes {

    /**
     * The array length follows EnumUtils.HORIZONTAL_DIRECTIONS, giving one slot per facing; each
     * slot stays null until the static block runs.
     */
    public static final VoxelShape[] TIME_ACCELERATOR = new VoxelShape[EnumUtils.HORIZONTAL_DIRECTIONS.length];
    public static final VoxelShape[] AREA_TIME_ACCELERATOR = new VoxelShape[EnumUtils.HORIZONTAL_DIRECTIONS.length];

    static {
        // Base and coil shared by both accelerators; each adds its own back section
        VoxelShape shape = VoxelShapeUtils.combine(
                Block.m_49796_(0, 0, 0, 16, 4, 16),
                Block.m_49796_(0, 4, 0, 16, 16, 3),
                Block.m_49796_(2, 5, 3, 14, 14, 13),
                Block.m_49796_(4, 14, 3, 12, 15, 13),
                Block.m_49796_(4, 4, 3, 12, 5, 13),
                Block.m_49796_(1, 6, 3, 15, 13, 4),
                Block.m_49796_(1, 6, 5, 15, 13, 6),
                Block.m_49796_(1, 6, 7, 15, 13, 9),
                Block.m_49796_(1, 6, 10, 15, 13, 11),
                Block.m_49796_(1, 6, 12, 15, 13, 13),
                Block.m_49796_(4, 15, 3, 5, 16, 13),
                Block.m_49796_(6, 15, 3, 7, 16, 13),
                Block.m_49796_(9, 15, 3, 10, 16, 13),
                Block.m_49796_(11, 15, 3, 12, 16, 13)
        );
        // The single accelerator's back has posts at x 0-3 and 13-16, a top bar, and a lower panel
        // that stops at z 15. This leaves an open gap at x 3-13, y 4-13, z 15-16.
        VoxelShapeUtils.setShape(VoxelShapeUtils.combine(shape,
                Block.m_49796_(0, 4, 13, 3, 16, 16),
                Block.m_49796_(13, 4, 13, 16, 16, 16),
                Block.m_49796_(3, 13, 13, 13, 16, 16),
                Block.m_49796_(3, 4, 13, 13, 13, 15)
        ), TIME_ACCELERATOR);
        // The area accelerator instead closes the whole back with one slab covering x 0-16, y
        // 4-16, z 13-16.
        VoxelShapeUtils.setShape(VoxelShapeUtils.combine(shape,
                Block.m_49796_(0, 4, 13, 16, 16, 16)
        ), AREA_TIME_ACCELERATOR);
    }

    private MTBlockShapes() {
    }
}
