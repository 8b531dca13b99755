// Stand-in for Mekanism 10.4's EnergyInventorySlot: charges a machine from an energy item.
package mekanism.common.inventory.slot;

import java.util.function.Supplier;

import mekanism.api.IContentsListener;
import mekanism.api.energy.IEnergyContainer;
import net.minecraft.world.level.Level;

public class EnergyInventorySlot extends BasicInventorySlot {
    private EnergyInventorySlot(IContentsListener listener, int x, int y) {
        super(listener, x, y);
    }

    /**
     * The container and level are ignored here, unlike in Mekanism.
     */
    public static EnergyInventorySlot fillOrConvert(IEnergyContainer container, Supplier<Level> level, IContentsListener listener, int x, int y) {
        return new EnergyInventorySlot(listener, x, y);
    }

    /** Fills the container from an energy item in the slot; the host has no energy items, so energy comes by cable. */
    public void fillContainerOrConvert() {
    }
}
