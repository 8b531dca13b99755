// Stand-in for Mekanism 10.4's MekanismAPI: the gas registry and its empty gas.
package mekanism.api;

import mekanism.api.chemical.gas.Gas;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class MekanismAPI {
    public static final ResourceKey<Registry<Gas>> GAS_REGISTRY_NAME = ResourceKey.createRegistryKey(new ResourceLocation("mekanism", "gas"));
    public static final Gas EMPTY_GAS = new Gas(0);

    private MekanismAPI() {
    }
}
