/*
 * Base for machines fed by a single energy input container. It builds that container, offers a
 * check and an all-or-nothing draw from it, and records the last amount drawn so a GUI can show it
 * through the container tracker. handleSetting does nothing here, so subclasses override it for
 * their own keys.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.math.FloatingLong;
import mekanism.api.providers.IBlockProvider;
import mekanism.common.capabilities.energy.MachineEnergyContainer;
import mekanism.common.capabilities.holder.energy.EnergyContainerHelper;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.sync.SyncableFloatingLong;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.tile.prefab.TileEntityConfigurableMachine;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * エネルギー入力を持つ設定可能マシンの共通基底
 */
public abstract class TileMTMachine extends TileEntityConfigurableMachine {

    /**
     * Assigned only inside getInitialEnergyContainers and null until that runs.
     */
    protected MachineEnergyContainer<TileMTMachine> energyContainer;
    /**
     * Never assigned here; subclasses create it.
     */
    protected EnergyInventorySlot energySlot;

    private FloatingLong lastEnergyUsed = FloatingLong.ZERO;

    protected TileMTMachine(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    protected @NotNull IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        EnergyContainerHelper builder = EnergyContainerHelper.forSideWithConfig(this::getDirection, this::getConfig);
        // Keeps the created container in the field, so useEnergy, hasEnergy and subclasses work on
        // the same instance that is handed to the builder.
        energyContainer = MachineEnergyContainer.input(this, listener);
        builder.addContainer(energyContainer);
        return builder.build();
    }

    public MachineEnergyContainer<TileMTMachine> getEnergyContainer() {
        return energyContainer;
    }

    public FloatingLong getLastEnergyUsed() {
        return lastEnergyUsed;
    }

    protected boolean useEnergy(FloatingLong amount) {
        // A zero cost succeeds without touching the container.
        if (amount.isZero()) {
            return true;
        }
        // Simulates first so that a short supply extracts nothing: with 50 stored and 80 asked,
        // the call returns false and all 50 stay.
        if (energyContainer.extract(amount, Action.SIMULATE, AutomationType.INTERNAL).smallerThan(amount)) {
            return false;
        }
        energyContainer.extract(amount, Action.EXECUTE, AutomationType.INTERNAL);
        return true;
    }

    protected boolean hasEnergy(FloatingLong amount) {
        // An amount equal to the stored energy counts as enough.
        return !energyContainer.getEnergy().smallerThan(amount);
    }

    protected void setLastEnergyUsed(FloatingLong used) {
        this.lastEnergyUsed = used;
    }

    public void handleSetting(int key, int value) {
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        container.track(SyncableFloatingLong.create(this::getLastEnergyUsed, value -> lastEnergyUsed = value));
    }
}
