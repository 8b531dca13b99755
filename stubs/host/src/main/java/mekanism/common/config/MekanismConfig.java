// Stand-in for Mekanism 10.4's MekanismConfig.
package mekanism.common.config;

public final class MekanismConfig {
    public static final GeneralConfig general = new GeneralConfig();

    private MekanismConfig() {
    }
}
