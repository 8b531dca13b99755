// Stand-in for Mekanism 10.4's MekanismConfig, written from this mod's calls.
package mekanism.common.config;

public final class MekanismConfig {
    public static final GeneralConfig general = new GeneralConfig();

    private MekanismConfig() {
    }
}
