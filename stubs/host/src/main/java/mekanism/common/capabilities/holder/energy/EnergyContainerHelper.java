// Stand-in for Mekanism 10.4's EnergyContainerHelper: collects a machine's energy containers.
package mekanism.common.capabilities.holder.energy;

import java.util.*;
import java.util.function.Supplier;

import mekanism.api.energy.IEnergyContainer;
import mekanism.common.tile.component.TileComponentConfig;
import net.minecraft.core.Direction;

public class EnergyContainerHelper {
    private final List<IEnergyContainer> containers = new ArrayList<>();

    /**
     * facing and config are unused here. Mekanism uses them to choose which containers each side
     * exposes.
     */
    public static EnergyContainerHelper forSideWithConfig(Supplier<Direction> facing, Supplier<TileComponentConfig> config) {
        return new EnergyContainerHelper();
    }

    public <C extends IEnergyContainer> C addContainer(C container) {
        containers.add(container);
        return container;
    }

    public IEnergyContainerHolder build() {
        List<IEnergyContainer> all = List.copyOf(containers);
        return side -> all;
    }
}
