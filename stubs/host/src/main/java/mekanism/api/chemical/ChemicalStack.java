// Stand-in for Mekanism 10.4's ChemicalStack: an amount, in mB, of one chemical.
package mekanism.api.chemical;

public abstract class ChemicalStack<CHEMICAL extends Chemical<CHEMICAL>> {
    private final CHEMICAL chemical;
    /**
     * Final here, while Mekanism's stacks change their amount in place.
     */
    private final long amount;

    protected ChemicalStack(CHEMICAL chemical, long amount) {
        this.chemical = chemical;
        this.amount = amount;
    }

    public CHEMICAL getType() {
        return chemical;
    }

    public long getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return amount <= 0 || chemical.isEmptyType();
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : amount + " mB " + chemical.getRegistryName();
    }
}
