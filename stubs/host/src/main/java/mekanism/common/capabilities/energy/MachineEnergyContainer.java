// Stand-in for Mekanism 10.4's MachineEnergyContainer (BasicEnergyContainer flattened in): a machine's energy store.
package mekanism.common.capabilities.energy;

import mekanism.api.*;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.math.*;
import mekanism.common.block.attribute.*;
import mekanism.common.tile.base.TileEntityMekanism;

public class MachineEnergyContainer<TILE extends TileEntityMekanism> implements IEnergyContainer {
    private final FloatingLong maxEnergy;
    private final FloatingLongSupplier energyPerTick;
    private final IContentsListener listener;
    private FloatingLong stored = FloatingLong.ZERO;

    private MachineEnergyContainer(FloatingLong maxEnergy, FloatingLongSupplier energyPerTick, IContentsListener listener) {
        this.maxEnergy = maxEnergy;
        this.energyPerTick = energyPerTick;
        this.listener = listener;
    }

    /** Capacity and use per tick come from the energy config of the tile's block type. */
    public static <TILE extends TileEntityMekanism> MachineEnergyContainer<TILE> input(TILE tile, IContentsListener listener) {
        AttributeEnergy energy = Attribute.get(tile.getBlockType(), AttributeEnergy.class);
        return new MachineEnergyContainer<>(energy.storage().get(), energy.usage(), listener);
    }

    public FloatingLong getEnergyPerTick() {
        return energyPerTick.get();
    }

    @Override
    public FloatingLong getEnergy() {
        return stored;
    }

    @Override
    public void setEnergy(FloatingLong energy) {
        stored = energy.smallerThan(maxEnergy) ? energy : maxEnergy;
        listener.onContentsChanged();
    }

    @Override
    public FloatingLong getMaxEnergy() {
        return maxEnergy;
    }

    @Override
    public FloatingLong insert(FloatingLong amount, Action action, AutomationType automationType) {
        FloatingLong room = maxEnergy.subtract(stored);
        FloatingLong added = amount.smallerThan(room) ? amount : room;
        if (action.execute() && !added.isZero()) {
            setEnergy(stored.add(added));
        }
        return amount.subtract(added);
    }

    @Override
    public FloatingLong extract(FloatingLong amount, Action action, AutomationType automationType) {
        // automationType is ignored here, unlike Mekanism, whose input containers refuse
        // extraction by external automation.
        FloatingLong taken = amount.smallerThan(stored) ? amount : stored;
        if (action.execute() && !taken.isZero()) {
            setEnergy(stored.subtract(taken));
        }
        return taken;
    }
}
