// Stand-in for Mekanism 10.4's AttributeEnergy: a machine's energy use per tick and its storage.
package mekanism.common.block.attribute;

import mekanism.api.math.FloatingLongSupplier;

public record AttributeEnergy(FloatingLongSupplier usage, FloatingLongSupplier storage) implements Attribute {
}
