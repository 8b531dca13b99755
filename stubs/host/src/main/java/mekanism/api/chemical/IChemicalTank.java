// Stand-in for Mekanism 10.4's IChemicalTank.
package mekanism.api.chemical;

import mekanism.api.*;

public interface IChemicalTank<CHEMICAL extends Chemical<CHEMICAL>, STACK extends ChemicalStack<CHEMICAL>> {
    STACK getStack();

    void setStack(STACK stack);

    /** Puts in what fits and gives back the rest. */
    STACK insert(STACK stack, Action action, AutomationType automationType);

    STACK extract(long amount, Action action, AutomationType automationType);

    /** Removes up to the amount and gives how much went. */
    long shrinkStack(long amount, Action action);

    long getCapacity();

    long getStored();

    default long getNeeded() {
        return Math.max(0, getCapacity() - getStored());
    }

    default boolean isEmpty() {
        return getStack().isEmpty();
    }

    default CHEMICAL getType() {
        return getStack().getType();
    }

    boolean isValid(STACK stack);
}
