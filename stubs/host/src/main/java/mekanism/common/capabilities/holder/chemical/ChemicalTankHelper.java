// Stand-in for Mekanism 10.4's ChemicalTankHelper: collects a machine's tanks; every side reaches all of them here.
package mekanism.common.capabilities.holder.chemical;

import java.util.*;
import java.util.function.Supplier;

import mekanism.api.chemical.*;
import mekanism.api.chemical.gas.*;
import mekanism.common.tile.component.TileComponentConfig;
import net.minecraft.core.Direction;

public class ChemicalTankHelper<CHEMICAL extends Chemical<CHEMICAL>, STACK extends ChemicalStack<CHEMICAL>,
        TANK extends IChemicalTank<CHEMICAL, STACK>> {
    private final List<TANK> tanks = new ArrayList<>();

    /**
     * facing and config are unused here. Mekanism uses them to choose which tanks each side
     * exposes.
     */
    public static ChemicalTankHelper<Gas, GasStack, IGasTank> forSideGasWithConfig(Supplier<Direction> facing,
            Supplier<TileComponentConfig> config) {
        return new ChemicalTankHelper<>();
    }

    public TANK addTank(TANK tank) {
        tanks.add(tank);
        return tank;
    }

    public IChemicalTankHolder<CHEMICAL, STACK, TANK> build() {
        List<TANK> all = List.copyOf(tanks);
        return side -> all;
    }
}
