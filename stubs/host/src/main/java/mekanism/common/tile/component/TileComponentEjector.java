// Stand-in for Mekanism 10.4's TileComponentEjector: what a machine would eject; nothing is ejected here.
package mekanism.common.tile.component;

import java.util.*;
import java.util.function.Predicate;

import mekanism.api.chemical.IChemicalTank;
import mekanism.common.lib.transmitter.TransmissionType;
import mekanism.common.tile.base.TileEntityMekanism;

public class TileComponentEjector {
    private final Set<TransmissionType> outputTypes = EnumSet.noneOf(TransmissionType.class);
    private Predicate<IChemicalTank<?, ?>> canTankEject = tank -> true;

    public TileComponentEjector(TileEntityMekanism tile) {
    }

    /**
     * Ignores the config. Mekanism's ejector reads its output sides from it.
     */
    public TileComponentEjector setOutputData(TileComponentConfig config, TransmissionType... types) {
        outputTypes.addAll(Set.of(types));
        return this;
    }

    public TileComponentEjector setCanTankEject(Predicate<IChemicalTank<?, ?>> canTankEject) {
        this.canTankEject = canTankEject;
        return this;
    }

    public boolean canTankEject(IChemicalTank<?, ?> tank) {
        return canTankEject.test(tank);
    }
}
