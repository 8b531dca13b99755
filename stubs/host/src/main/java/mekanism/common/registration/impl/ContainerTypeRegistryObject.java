// Stand-in for Mekanism 10.4's ContainerTypeRegistryObject.
package mekanism.common.registration.impl;

import mekanism.common.registration.WrappedRegistryObject;
import net.minecraft.world.inventory.*;
import net.minecraftforge.registries.RegistryObject;

public class ContainerTypeRegistryObject<CONTAINER extends AbstractContainerMenu> extends WrappedRegistryObject<MenuType<CONTAINER>> {
    public ContainerTypeRegistryObject() {
        super(null);
    }

    /** Set once the menu type is named, which its own factory needs. */
    void setRegistryObject(RegistryObject<MenuType<CONTAINER>> registryObject) {
        this.registryObject = registryObject;
    }
}
