// Stand-in for Mekanism 10.4's ITier.
package mekanism.api.tier;

public interface ITier {
    BaseTier getBaseTier();
}
