// Stand-in for Mekanism 10.4's GasStack.
package mekanism.api.chemical.gas;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.ChemicalStack;

public class GasStack extends ChemicalStack<Gas> {
    public static final GasStack EMPTY = new GasStack(MekanismAPI.EMPTY_GAS, 0);

    public GasStack(Gas gas, long amount) {
        super(gas, amount);
    }
}
