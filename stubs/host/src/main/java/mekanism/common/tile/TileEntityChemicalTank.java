// Stand-in for Mekanism 10.4's TileEntityChemicalTank: here only its GasMode.
package mekanism.common.tile;

import mekanism.api.IIncrementalEnum;

public class TileEntityChemicalTank {
    private TileEntityChemicalTank() {
    }

    /** What a tank does with its gas: keep it, dump what is over the kept share, or dump it all. */
    public enum GasMode implements IIncrementalEnum<GasMode> {
        IDLE,
        DUMPING_EXCESS,
        DUMPING;

        public static GasMode byIndexStatic(int index) {
            return values()[Math.floorMod(index, values().length)];
        }

        @Override
        public GasMode byIndex(int index) {
            return byIndexStatic(index);
        }
    }
}
