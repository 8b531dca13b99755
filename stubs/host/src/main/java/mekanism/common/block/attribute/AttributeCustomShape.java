// Stand-in for Mekanism 10.4's AttributeCustomShape: a block's shape per horizontal facing.
package mekanism.common.block.attribute;

import net.minecraft.world.phys.shapes.VoxelShape;

public record AttributeCustomShape(VoxelShape[] bounds) implements Attribute {
}
