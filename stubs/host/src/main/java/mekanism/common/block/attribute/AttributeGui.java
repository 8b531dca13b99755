// Stand-in for Mekanism 10.4's AttributeGui: the menu a block opens on right-click.
package mekanism.common.block.attribute;

import java.util.function.Supplier;

import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

public record AttributeGui(Supplier<ContainerTypeRegistryObject<? extends MekanismContainer>> containerRegistrar) implements Attribute {
}
