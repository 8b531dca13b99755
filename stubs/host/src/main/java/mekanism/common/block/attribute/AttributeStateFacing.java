// Stand-in for Mekanism 10.4's AttributeStateFacing: the block faces one of the four horizontal directions.
package mekanism.common.block.attribute;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class AttributeStateFacing implements Attribute {
    public Property<Direction> getFacingProperty() {
        return BlockStateProperties.HORIZONTAL_FACING;
    }
}
