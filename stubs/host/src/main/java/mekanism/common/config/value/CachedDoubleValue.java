// Stand-in for Mekanism 10.4's CachedDoubleValue: a config value read often.
package mekanism.common.config.value;

public class CachedDoubleValue {
    private final double value;

    public CachedDoubleValue(double value) {
        this.value = value;
    }

    /**
     * Fixed value; Mekanism's reloads from the config.
     */
    public double get() {
        return value;
    }
}
