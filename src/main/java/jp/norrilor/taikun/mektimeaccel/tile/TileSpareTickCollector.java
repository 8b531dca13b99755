/*
 * Turns a share of spare server time into spare-time gas. Each server tick it charges from the
 * energy slot, drains the output tank into the gas slot, and copies SpareTime's spare milliseconds
 * and collector count for display. If the machine can function, the tank has room and the per-tick
 * energy is paid, it then claims a share from SpareTime. Shares accumulate in fraction, and only
 * whole units go into the output tank, which ejects on the configured output sides. fraction is
 * saved with the block, while the display values live only in memory and are synced to open GUIs.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import jp.norrilor.taikun.mektimeaccel.registries.MTGases;
import jp.norrilor.taikun.mektimeaccel.time.SpareTime;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.RelativeSide;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasTank;
import mekanism.api.math.FloatingLong;
import mekanism.api.providers.IBlockProvider;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.capabilities.holder.slot.InventorySlotHelper;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.slot.ContainerSlotType;
import mekanism.common.inventory.container.slot.SlotOverlay;
import mekanism.common.inventory.container.sync.SyncableDouble;
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.inventory.slot.chemical.GasInventorySlot;
import mekanism.common.lib.transmitter.TransmissionType;
import mekanism.common.tile.component.TileComponentConfig;
import mekanism.common.tile.component.TileComponentEjector;
import mekanism.common.tile.component.config.ConfigInfo;
import mekanism.common.tile.component.config.DataType;
import mekanism.common.tile.component.config.slot.ChemicalSlotInfo;
import mekanism.common.tile.component.config.slot.InventorySlotInfo;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class TileSpareTickCollector extends TileMTMachine {

    /**
     * Capacity of the output tank in gas units.
     */
    private static final long TANK_CAPACITY = 10_000L;

    private IGasTank outputTank;
    private GasInventorySlot outputSlot;
    /**
     * Shares not yet turned into whole gas units; each running tick leaves it at or below 1.
     */
    private double fraction;

    /**
     * Display-only values refreshed every server tick and sent to the GUI through the container
     * trackers.
     */
    private double displaySpareMs;
    private double displayShare;
    private int displayCollectors;

    public TileSpareTickCollector(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
        configComponent = new TileComponentConfig(this, TransmissionType.ITEM, TransmissionType.GAS, TransmissionType.ENERGY);
        ConfigInfo itemConfig = configComponent.getConfig(TransmissionType.ITEM);
        if (itemConfig != null) {
            // Each slot info captures whatever outputSlot and energySlot hold when this
            // constructor body runs.
            itemConfig.addSlotInfo(DataType.OUTPUT, new InventorySlotInfo(true, true, outputSlot));
            itemConfig.addSlotInfo(DataType.ENERGY, new InventorySlotInfo(true, true, energySlot));
            itemConfig.setDataType(DataType.OUTPUT, TileTickCollector.OUTPUT_SIDES);
            itemConfig.setDataType(DataType.ENERGY, RelativeSide.BACK);
        }
        ConfigInfo gasConfig = configComponent.getConfig(TransmissionType.GAS);
        if (gasConfig != null) {
            gasConfig.addSlotInfo(DataType.OUTPUT, new ChemicalSlotInfo.GasSlotInfo(false, true, outputTank));
            gasConfig.setDataType(DataType.OUTPUT, TileTickCollector.OUTPUT_SIDES);
            // The gas output sides push gas out on their own, and the ejector set up below only
            // ejects from outputTank.
            gasConfig.setEjecting(true);
        }
        configComponent.setupInputConfig(TransmissionType.ENERGY, energyContainer);

        ejectorComponent = new TileComponentEjector(this);
        ejectorComponent.setOutputData(configComponent, TransmissionType.ITEM, TransmissionType.GAS)
            .setCanTankEject(tank -> tank == outputTank);
    }

    public @NotNull IChemicalTankHolder<Gas, GasStack, IGasTank> getInitialGasTanks(IContentsListener listener) {
        ChemicalTankHelper<Gas, GasStack, IGasTank> builder = ChemicalTankHelper.forSideGasWithConfig(this::getDirection, this::getConfig);
        outputTank = ChemicalTankBuilder.GAS.output(TANK_CAPACITY, listener);
        builder.addTank(outputTank);
        return builder.build();
    }

    protected @NotNull IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSideWithConfig(this::getDirection, this::getConfig);
        // Wraps outputTank, so that tank has to exist before this slot is created.
        outputSlot = GasInventorySlot.drain(outputTank, listener, 152, 65);
        builder.addSlot(outputSlot);
        energySlot = EnergyInventorySlot.fillOrConvert(energyContainer, this::m_58904_, listener, 152, 14);
        builder.addSlot(energySlot);

        outputSlot.setSlotType(ContainerSlotType.OUTPUT);
        outputSlot.setSlotOverlay(SlotOverlay.PLUS);
        return builder.build();
    }

    public IGasTank getOutputTank() {
        return outputTank;
    }

    @Override
    protected void onUpdateServer() {
        super.onUpdateServer();
        // Charging comes before the energy draw below, so energy an item supplies this tick can
        // pay for this tick.
        energySlot.fillContainerOrConvert();
        // Draining first frees tank room, which the getNeeded check below then counts.
        outputSlot.drainTank();

        // 表示用の値を毎ティック更新する
        displaySpareMs = SpareTime.getSpareMs();
        displayCollectors = SpareTime.getCollectorCount();

        FloatingLong needed = energyContainer.getEnergyPerTick();
        // Because of short-circuit order, energy is drawn only when the machine may function and
        // the tank has room; a failed draw removes nothing.
        boolean canRun = MekanismUtils.canFunction(this) && outputTank.getNeeded() > 0 && useEnergy(needed);
        if (!canRun) {
            // A stopped tick reports no share and no energy used, but fraction is kept for later
            // ticks.
            displayShare = 0;
            setLastEnergyUsed(FloatingLong.ZERO);
            setActive(false);
            return;
        }
        setLastEnergyUsed(needed);
        displayShare = SpareTime.claimShare();
        // シェアを端数として累積し、整数分だけをタンクへ積む
        fraction += displayShare;
        // The cast truncates: with shares of 0.4, fraction goes 0.4, 0.8, then 1.2, so the third
        // tick inserts 1 unit and keeps 0.2.
        long whole = (long) fraction;
        if (whole > 0) {
            GasStack remainder = outputTank.insert(MTGases.SPARE_TIME.getStack(whole), Action.EXECUTE, AutomationType.INTERNAL);
            // Subtracts only what the tank accepted: fraction 5.3 with room for 2 inserts 2 of 5
            // units and leaves 3.3, which the cap below then lowers.
            fraction -= whole - remainder.getAmount();
            if (!remainder.isEmpty()) {
                // タンクに入りきらなかった分は端数を1までに制限する
                fraction = Math.min(fraction, 1.0);
            }
        }
        // Active only when a positive share was claimed, even though the energy has already been
        // paid.
        setActive(displayShare > 0);
    }

    public double getDisplaySpareMs() {
        return displaySpareMs;
    }

    public double getDisplayShare() {
        return displayShare;
    }

    public int getDisplayCollectors() {
        return displayCollectors;
    }

    @Override
    public void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // Only fraction is saved; the display values are recomputed on the next server tick.
        tag.m_128347_("mtaFraction", fraction);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        fraction = tag.m_128459_("mtaFraction");
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // Syncs the three display values so the GUI shows the server's numbers.
        container.track(SyncableDouble.create(this::getDisplaySpareMs, value -> displaySpareMs = value));
        container.track(SyncableDouble.create(this::getDisplayShare, value -> displayShare = value));
        container.track(SyncableInt.create(this::getDisplayCollectors, value -> displayCollectors = value));
    }
}
