package jp.norrilor.taikun.mektimeaccel;

import jp.norrilor.taikun.mektimeaccel.registries.MTGases;

import mekanism.api.chemical.gas.Gas;
import mekanism.common.registration.impl.GasRegistryObject;

import org.jetbrains.annotations.Nullable;

/** A tick-flux kind; each has a crude and a refined flux gas in {@code MTGases}. */
public enum TickKind {
    ENVIRONMENTAL("environmental"),
    BIOLOGICAL("biological"),
    MECHANICAL("mechanical");

    /**
     * Cached once so ofRefined does not clone the values array on every call.
     */
    private static final TickKind[] VALUES = values();

    private final String name;

    TickKind(String name) {
        this.name = name;
    }

    /**
     * Lower-case name used for serialization and lang keys; keep it stable, since renaming breaks
     * saved data.
     */
    public String getSerializedName() {
        return name;
    }

    /** The crude flux gas of this kind. */
    public GasRegistryObject<Gas> crude() {
        return switch (this) {
            case ENVIRONMENTAL -> MTGases.CRUDE_ENVIRONMENTAL_FLUX;
            case BIOLOGICAL -> MTGases.CRUDE_BIOLOGICAL_FLUX;
            case MECHANICAL -> MTGases.CRUDE_MECHANICAL_FLUX;
        };
    }

    /** The refined flux gas of this kind. */
    public GasRegistryObject<Gas> refined() {
        return switch (this) {
            case ENVIRONMENTAL -> MTGases.ENVIRONMENTAL_FLUX;
            case BIOLOGICAL -> MTGases.BIOLOGICAL_FLUX;
            case MECHANICAL -> MTGases.MECHANICAL_FLUX;
        };
    }

    /** Configured number of ticks per mB for this kind. */
    public int ticksPerMb() {
        // Read live from the collector config on each call, so config reloads take effect without
        // restart.
        return MTConfig.COLLECTOR.get(this).ticksPerMb.get();
    }

    /**
     * Returns null when the gas is not a refined flux, including crude flux gases.
     */
    @Nullable
    public static TickKind ofRefined(Gas gas) {
        // Compares by identity against the registered gas instances, which are singletons.
        for (TickKind kind : VALUES) if (kind.refined().get() == gas) return kind;
        return null;
    }
}
