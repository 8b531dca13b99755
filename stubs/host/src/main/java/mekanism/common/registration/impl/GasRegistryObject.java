// Stand-in for Mekanism 10.4's GasRegistryObject.
package mekanism.common.registration.impl;

import mekanism.api.chemical.gas.Gas;
import mekanism.api.providers.IGasProvider;
import mekanism.common.registration.WrappedRegistryObject;
import net.minecraftforge.registries.RegistryObject;

public class GasRegistryObject<GAS extends Gas> extends WrappedRegistryObject<GAS> implements IGasProvider {
    public GasRegistryObject(RegistryObject<GAS> registryObject) {
        super(registryObject);
    }

    @Override
    public Gas getChemical() {
        return get();
    }
}
