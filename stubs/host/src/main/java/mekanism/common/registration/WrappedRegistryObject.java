// Stand-in for Mekanism 10.4's WrappedRegistryObject: a Forge registry object behind Mekanism's types.
package mekanism.common.registration;

import java.util.function.Supplier;

import net.minecraftforge.registries.RegistryObject;

public class WrappedRegistryObject<T> implements Supplier<T> {
    protected RegistryObject<T> registryObject;

    protected WrappedRegistryObject(RegistryObject<T> registryObject) {
        this.registryObject = registryObject;
    }

    @Override
    public T get() {
        return registryObject.get();
    }

    public String getInternalRegistryName() {
        return registryObject.getId().m_135815_();
    }
}
