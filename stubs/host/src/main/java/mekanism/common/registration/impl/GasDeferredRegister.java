// Stand-in for Mekanism 10.4's GasDeferredRegister: gases registered in Mekanism's gas registry.
package mekanism.common.registration.impl;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.attribute.ChemicalAttribute;
import mekanism.api.chemical.gas.Gas;
import mekanism.common.base.IChemicalConstant;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class GasDeferredRegister {
    private final DeferredRegister<Gas> register;

    public GasDeferredRegister(String modid) {
        this.register = DeferredRegister.create(MekanismAPI.GAS_REGISTRY_NAME, modid);
    }

    public GasRegistryObject<Gas> register(IChemicalConstant constants, ChemicalAttribute... attributes) {
        // Drops the attributes, unlike Mekanism, which adds each one to the gas it builds.
        return new GasRegistryObject<>(register.register(constants.getName(), () -> new Gas(constants.getColor())));
    }

    public void register(IEventBus bus) {
        register.register(bus);
    }
}
