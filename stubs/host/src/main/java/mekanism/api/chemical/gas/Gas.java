// Stand-in for Mekanism 10.4's Gas.
package mekanism.api.chemical.gas;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.Chemical;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class Gas extends Chemical<Gas> {
    public Gas(int tint) {
        super(tint);
    }

    @Override
    public ResourceLocation getRegistryName() {
        return ForgeRegistry.of(MekanismAPI.GAS_REGISTRY_NAME).getKey(this);
    }

    @Override
    public boolean isEmptyType() {
        return this == MekanismAPI.EMPTY_GAS;
    }
}
