// Stand-in for Mekanism 10.4's IGasTank.
package mekanism.api.chemical.gas;

import mekanism.api.chemical.IChemicalTank;

public interface IGasTank extends IChemicalTank<Gas, GasStack> {
}
