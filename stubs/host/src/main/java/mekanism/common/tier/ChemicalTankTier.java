// Stand-in for Mekanism 10.4's ChemicalTankTier: how much a chemical tank holds.
package mekanism.common.tier;

public enum ChemicalTankTier {
    CREATIVE(Long.MAX_VALUE);

    private final long storage;

    ChemicalTankTier(long storage) {
        this.storage = storage;
    }

    public long getStorage() {
        return storage;
    }
}
