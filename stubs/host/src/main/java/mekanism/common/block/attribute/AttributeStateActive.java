// Stand-in for Mekanism 10.4's AttributeStateActive: the block shows whether its machine is running.
package mekanism.common.block.attribute;

import net.minecraft.world.level.block.state.properties.Property;

public class AttributeStateActive implements Attribute {
    public static final Property<Boolean> ACTIVE = Property.bool("active");
}
