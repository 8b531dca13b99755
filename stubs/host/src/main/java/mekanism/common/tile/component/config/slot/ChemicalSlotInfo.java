// Stand-in for Mekanism 10.4's ChemicalSlotInfo.
package mekanism.common.tile.component.config.slot;

import java.util.List;

import mekanism.api.chemical.gas.IGasTank;

public abstract class ChemicalSlotInfo implements ISlotInfo {
    private final boolean canInput;
    private final boolean canOutput;

    protected ChemicalSlotInfo(boolean canInput, boolean canOutput) {
        this.canInput = canInput;
        this.canOutput = canOutput;
    }

    @Override
    public boolean canInput() {
        return canInput;
    }

    @Override
    public boolean canOutput() {
        return canOutput;
    }

    public static class GasSlotInfo extends ChemicalSlotInfo {
        private final List<IGasTank> tanks;

        public GasSlotInfo(boolean canInput, boolean canOutput, IGasTank... tanks) {
            super(canInput, canOutput);
            this.tanks = List.of(tanks);
        }

        public List<IGasTank> getTanks() {
            return tanks;
        }
    }
}
