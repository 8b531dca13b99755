// Stand-in for Mekanism 10.4's GeneralConfig.
package mekanism.common.config;

import mekanism.common.config.value.CachedDoubleValue;

public class GeneralConfig {
    /** The share of a tank's capacity that dumping the excess keeps. */
    public final CachedDoubleValue dumpExcessKeepRatio = new CachedDoubleValue(0.85);
}
