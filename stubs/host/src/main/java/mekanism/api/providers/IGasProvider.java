// Stand-in for Mekanism 10.4's IGasProvider (IChemicalProvider flattened in).
package mekanism.api.providers;

import mekanism.api.chemical.gas.*;

public interface IGasProvider {
    Gas getChemical();

    default GasStack getStack(long amount) {
        return new GasStack(getChemical(), amount);
    }
}
