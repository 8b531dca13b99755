/*
 * Runs the server-side logic shared by the accelerator machines. Each server update moves energy,
 * flux and spent flux through the item slots, applies the spent-tank dumping mode, rescans targets
 * when needed, and checks in turn for flux, an accepted kind, base energy and a reason to idle.
 * Only when every check passes does run use a Runner to perform extra passes on each target. Each
 * pass is charged against spare server time, flux, spent-tank room and extra energy. Fractional
 * flux and spent flux are carried in fluxDebt and spentDebt across ticks and saves. The display
 * fields are written here and mirrored to the open GUI through addContainerTrackers.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;
import jp.norrilor.taikun.mektimeaccel.time.Accelerate;
import jp.norrilor.taikun.mektimeaccel.time.SpareTime;
import jp.norrilor.taikun.mektimeaccel.time.TickZoneManager;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.RelativeSide;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasTank;
import mekanism.api.math.FloatingLong;
import mekanism.api.math.MathUtils;
import mekanism.api.providers.IBlockProvider;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.capabilities.holder.slot.InventorySlotHelper;
import mekanism.common.config.MekanismConfig;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.slot.ContainerSlotType;
import mekanism.common.inventory.container.slot.SlotOverlay;
import mekanism.common.inventory.container.sync.SyncableDouble;
import mekanism.common.inventory.container.sync.SyncableEnum;
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.inventory.slot.chemical.GasInventorySlot;
import mekanism.common.lib.transmitter.TransmissionType;
import mekanism.common.tile.TileEntityChemicalTank;
import mekanism.common.tile.component.TileComponentConfig;
import mekanism.common.tile.component.TileComponentEjector;
import mekanism.common.tile.component.config.ConfigInfo;
import mekanism.common.tile.component.config.DataType;
import mekanism.common.tile.component.config.slot.ChemicalSlotInfo;
import mekanism.common.tile.component.config.slot.InventorySlotInfo;
import mekanism.common.tile.interfaces.IHasGasMode;
import mekanism.common.util.MekanismUtils;
import mekanism.common.util.NBTUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for the accelerator machines. The {@link TickKind} of the refined flux in the
 * flux tank decides what gets accelerated; each extra tick costs flux, energy and
 * spare server time, and the burnt flux comes out as spent flux.
 *
 * Targets are rescanned once per {@value #RESCAN_TICKS} server ticks, or right away
 * when the loaded kind changes.
 *
 * <h2>Costing</h2>
 * The flux cost of one extra tick is the global cost factor times
 * {@link #getCostFactor()} times the kind's cost multiplier, divided by
 * {@link TickKind#ticksPerMb()}.
 */
public abstract class TileAcceleratorBase extends TileMTMachine implements IHasGasMode {

    /**
     * Setting key read by handleSetting, which clamps its value to 1..getMaxMultiplier().
     */
    public static final int SETTING_MULTIPLIER = 0;
    /**
     * Capacity in mB of both the flux and spent tanks; dumpSpent derives its rate from it as 10000
     * / 400 = 25 mB per update.
     */
    private static final long TANK_CAPACITY = 10_000L;
    /** Block scan cadence, in server ticks. */
    private static final int RESCAN_TICKS = 40;
    /**
     * Blocks in one 16×16×16 section (4096); run divides the per-section rule value by this to get
     * a per-block chance.
     */
    private static final int RANDOM_TICK_SECTION_VOLUME = 16 * 16 * 16;

    /** Result of the last server update. */
    public enum Status {
        /**
         * Reported when the machine is switched off by MekanismUtils.canFunction, the multiplier
         * is 1, or there are no targets.
         */
        IDLE,
        /**
         * Set when run made at least one pass, or when it finished without hitting any limit.
         */
        RUNNING,
        /**
         * Set both for an empty flux tank and when the Runner finds the next pass would cost more
         * flux than is stored.
         */
        NO_FLUX,
        NO_ENERGY,
        /**
         * Set only by the Runner, when SpareTime.hasBudget() reports no spare time left.
         */
        NO_BUDGET,
        /**
         * The spent tank lacks room for the whole mB of spent flux that the next pass would
         * produce.
         */
        SPENT_FULL,
        /**
         * The loaded gas maps to no TickKind, or to one that acceptsKind rejects.
         */
        WRONG_FLUX
    }

    /**
     * Assigned in getInitialGasTanks; its input filter admits only gases that TickKind.ofRefined
     * maps to a kind this machine accepts.
     */
    protected IGasTank fluxTank;
    protected IGasTank spentTank;
    /**
     * Assigned in getInitialInventory, where fluxSlot fills fluxTank and spentSlot drains
     * spentTank.
     */
    private GasInventorySlot fluxSlot;
    private GasInventorySlot spentSlot;

    /**
     * Total speed factor: each target gets multiplier - 1 extra passes per update, so the default
     * 2 gives one extra.
     */
    private int multiplier = 2;
    /**
     * IDLE keeps spent flux, DUMPING voids it and blocks its ejection, and any other mode voids
     * only the part above the keep ratio.
     */
    public TileEntityChemicalTank.GasMode dumping = TileEntityChemicalTank.GasMode.IDLE;

    /**
     * Block targets persist between rescans, while entityTargets is rebuilt on every update.
     */
    private final List<BlockPos> blockTargets = new ArrayList<>();
    private final List<Entity> entityTargets = new ArrayList<>();
    /**
     * The kind seen on the previous update; a change, including to or from null, forces an
     * immediate rescan.
     */
    @Nullable
    private TickKind scannedKind;
    /**
     * Countdown to the next block scan; 0 makes the next update scan.
     */
    private int rescanIn;

    /** Fractional flux carried between ticks so small passes still accumulate into whole mB. */
    private double fluxDebt;
    /** Likewise for spent flux. */
    private double spentDebt;

    // Synced to the GUI.
    private int displayTargets;
    private double displayFluxPerTick;
    private double displayExtraPerSecond;
    private Status status = Status.IDLE;

    protected TileAcceleratorBase(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
        // Items: flux slot on the left, spent slot on the right, energy slot on the bottom. Gas:
        // flux input on left, top and bottom, spent output on the right with ejecting on.
        configComponent = new TileComponentConfig(this, TransmissionType.ITEM, TransmissionType.GAS, TransmissionType.ENERGY);
        ConfigInfo itemConfig = configComponent.getConfig(TransmissionType.ITEM);
        if (itemConfig != null) {
            itemConfig.addSlotInfo(DataType.INPUT, new InventorySlotInfo(true, true, fluxSlot));
            itemConfig.addSlotInfo(DataType.OUTPUT, new InventorySlotInfo(true, true, spentSlot));
            itemConfig.addSlotInfo(DataType.ENERGY, new InventorySlotInfo(true, true, energySlot));
            itemConfig.setDataType(DataType.INPUT, RelativeSide.LEFT);
            itemConfig.setDataType(DataType.OUTPUT, RelativeSide.RIGHT);
            itemConfig.setDataType(DataType.ENERGY, RelativeSide.BOTTOM);
        }
        ConfigInfo gasConfig = configComponent.getConfig(TransmissionType.GAS);
        if (gasConfig != null) {
            gasConfig.addSlotInfo(DataType.INPUT, new ChemicalSlotInfo.GasSlotInfo(true, false, fluxTank));
            gasConfig.addSlotInfo(DataType.OUTPUT, new ChemicalSlotInfo.GasSlotInfo(false, true, spentTank));
            gasConfig.setDataType(DataType.INPUT, RelativeSide.LEFT, RelativeSide.TOP, RelativeSide.BOTTOM);
            gasConfig.setDataType(DataType.OUTPUT, RelativeSide.RIGHT);
            gasConfig.setEjecting(true);
        }
        configComponent.setupInputConfig(TransmissionType.ENERGY, energyContainer);
        // Only the spent tank may be ejected, and not while DUMPING, so the flux tank is never
        // pushed out.
        ejectorComponent = new TileComponentEjector(this)
              .setOutputData(configComponent, TransmissionType.ITEM, TransmissionType.GAS)
              .setCanTankEject(tank -> tank == spentTank && dumping != TileEntityChemicalTank.GasMode.DUMPING);
    }

    // ---- to override -----------------------------------------------------

    /** Whether this machine runs on flux of the given kind. */
    protected abstract boolean acceptsKind(TickKind kind);

    /** Highest multiplier this machine allows. */
    public abstract int getMaxMultiplier();

    /** Per-machine multiplier on the flux cost. */
    protected double getCostFactor() {
        // 1.0 leaves the global cost unchanged; subclasses override it to scale their flux cost.
        return 1.0;
    }

    /**
     * Collects the block positions to accelerate for the given kind. Not called for
     * {@link TickKind#BIOLOGICAL}, which targets entities.
     */
    protected abstract void findBlockTargets(ServerLevel level, TickKind kind, List<BlockPos> out);

    /**
     * Adds nothing by default; onUpdateServer calls it on every update while BIOLOGICAL flux is
     * loaded.
     */
    protected void findEntityTargets(ServerLevel level, List<Entity> out) {
    }

    // ---- tanks -----------------------------------------------------------

    @Override
    @NotNull
    public IChemicalTankHolder<Gas, GasStack, IGasTank> getInitialGasTanks(IContentsListener listener) {
        ChemicalTankHelper<Gas, GasStack, IGasTank> builder = ChemicalTankHelper.forSideGasWithConfig(this::getDirection, this::getConfig);
        // The filter is checked on every insert, so an unknown gas or a rejected kind never enters
        // the flux tank.
        builder.addTank(fluxTank = ChemicalTankBuilder.GAS.input(TANK_CAPACITY,
              gas -> {
                  TickKind kind = TickKind.ofRefined(gas);
                  return kind != null && acceptsKind(kind);
              }, listener));
        // Nothing outside fills this output tank; run inserts spent flux with
        // AutomationType.INTERNAL.
        builder.addTank(spentTank = ChemicalTankBuilder.GAS.output(TANK_CAPACITY, listener));
        return builder.build();
    }

    @Override
    @NotNull
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSideWithConfig(this::getDirection, this::getConfig);
        // The two numbers in each slot call are its GUI position.
        builder.addSlot(fluxSlot = GasInventorySlot.fill(fluxTank, listener, 6, 56));
        builder.addSlot(spentSlot = GasInventorySlot.drain(spentTank, listener, 154, 56));
        builder.addSlot(energySlot = EnergyInventorySlot.fillOrConvert(energyContainer, this::m_58904_, listener, 154, 14));
        fluxSlot.setSlotType(ContainerSlotType.INPUT);
        fluxSlot.setSlotOverlay(SlotOverlay.MINUS);
        spentSlot.setSlotType(ContainerSlotType.OUTPUT);
        spentSlot.setSlotOverlay(SlotOverlay.PLUS);
        return builder.build();
    }

    public IGasTank getFluxTank() {
        return fluxTank;
    }

    public IGasTank getSpentTank() {
        return spentTank;
    }

    public int getMultiplier() {
        return multiplier;
    }

    /** The kind of the refined flux currently loaded, or null when the tank is empty. */
    @Nullable
    public TickKind getCurrentKind() {
        // ofRefined can still return null here, which onUpdateServer reports as WRONG_FLUX.
        return fluxTank.isEmpty() ? null : TickKind.ofRefined(fluxTank.getType());
    }

    // ---- settings --------------------------------------------------------

    @Override
    public void handleSetting(int key, int value) {
        if (key == SETTING_MULTIPLIER) {
            // For example, a value of 0 becomes 1, and a value of 9 with a max of 4 becomes 4.
            multiplier = Math.max(1, Math.min(value, getMaxMultiplier()));
            markForSave();
        }
    }

    @Override
    public void nextMode(int tank) {
        // Index 0 is the only mode this machine has; it cycles the spent-tank dumping mode.
        if (tank == 0) {
            dumping = dumping.getNext();
            markForSave();
        }
    }

    protected void requestRescan() {
        // Zero makes the `rescanIn-- <= 0` check in onUpdateServer pass on the next update.
        rescanIn = 0;
    }

    // ---- tick ------------------------------------------------------------

    @Override
    protected void onUpdateServer() {
        // Slot transfers and dumping come before the checks, so flux moved in from the slot this
        // tick can already be spent.
        super.onUpdateServer();
        energySlot.fillContainerOrConvert();
        fluxSlot.fillTank();
        spentSlot.drainTank();
        dumpSpent();

        ServerLevel serverLevel = (ServerLevel) this.f_58857_;
        TickKind kind = getCurrentKind();

        // Resetting the countdown here means a new kind is scanned on this same update.
        if (kind != scannedKind) {
            scannedKind = kind;
            rescanIn = 0;
        }
        // With no kind loaded, the check short-circuits and the countdown stays where it is.
        // Otherwise a scan sets it to RESCAN_TICKS, and later updates count it down until the
        // check sees 0 again.
        if (kind != null && rescanIn-- <= 0) {
            rescanIn = RESCAN_TICKS;
            // The list is cleared even for BIOLOGICAL, so no stale block targets remain while
            // entities are targeted.
            blockTargets.clear();
            if (kind != TickKind.BIOLOGICAL) {
                findBlockTargets(serverLevel, kind, blockTargets);
                if (kind == TickKind.MECHANICAL) {
                    // Only MECHANICAL targets are deduplicated, so a multiblock reached through
                    // several of its blocks is ticked once.
                    dedupeMultiblocks(serverLevel, blockTargets);
                }
            }
        }
        // Entities move, so they are fetched again on every update rather than on the scan
        // cadence.
        entityTargets.clear();
        if (kind == TickKind.BIOLOGICAL) {
            findEntityTargets(serverLevel, entityTargets);
        }
        // Counts entities for BIOLOGICAL, 0 with no kind, and block targets otherwise; the idle
        // check below also reads it.
        displayTargets = kind == TickKind.BIOLOGICAL ? entityTargets.size() : kind == null ? 0 : blockTargets.size();
        displayFluxPerTick = 0;

        FloatingLong baseEnergy = energyContainer.getEnergyPerTick();
        // The order of checks decides the reported status: an empty tank wins over the wrong kind,
        // which wins over energy, which wins over idle. Each early exit records zero energy use.
        if (fluxTank.isEmpty()) {
            finish(Status.NO_FLUX, FloatingLong.ZERO);
            return;
        }
        if (kind == null || !acceptsKind(kind)) {
            finish(Status.WRONG_FLUX, FloatingLong.ZERO);
            return;
        }
        // Only the base per-tick energy is checked here; the energy for extra passes is checked
        // per pass by the Runner.
        if (!hasEnergy(baseEnergy)) {
            finish(Status.NO_ENERGY, FloatingLong.ZERO);
            return;
        }
        // A multiplier of 1 means zero extra passes, so there is nothing to run.
        if (!MekanismUtils.canFunction(this) || multiplier <= 1 || displayTargets == 0) {
            finish(Status.IDLE, FloatingLong.ZERO);
            return;
        }
        run(serverLevel, kind, baseEnergy);
    }

    private void run(ServerLevel level, TickKind kind, FloatingLong baseEnergy) {
        int extra = multiplier - 1;
        MTConfig.AccelerateKind kindConfig = MTConfig.ACCELERATE.get(kind);
        // Flux per pass in mB. For example, factors 1.0 × 1.0 × 2.0 with ticksPerMb 20 give 0.1
        // mB.
        double cost = MTConfig.ACCEL_COST_FACTOR.get() * getCostFactor() * kindConfig.costMultiplier.get() / kind.ticksPerMb();
        double spentRatio = MTConfig.ACCEL_SPENT_RATIO.get();
        double energyPerEvent = kindConfig.energyPerExtraTick.get();
        // Base energy is subtracted first, so extra passes can only use energy above this tick's
        // base cost.
        double energyAvailable = energyContainer.getEnergy().subtract(baseEnergy).doubleValue();

        TickZoneManager zones = TickZoneManager.of(level);
        long gameTime = level.m_46467_();
        Runner runner = new Runner(cost, spentRatio, energyPerEvent, energyAvailable);

        if (kind == TickKind.BIOLOGICAL) {
            for (Entity entity : entityTargets) {
                // Targets for which the TickZoneManager reports isCollected at this game time are
                // skipped at no cost.
                if (zones.isCollected(kind, entity.m_146903_(), entity.m_146904_(), entity.m_146907_(), gameTime)) {
                    continue;
                }
                // A limit stops the whole loop, since later entities would hit the same limit.
                if (!runner.repeat(extra, () -> Accelerate.tickEntity(entity))) {
                    break;
                }
            }
        } else {
            double randomChance = 0;
            if (kind == TickKind.ENVIRONMENTAL) {
                // The chance depends on extra, the configured boost and the level's rule value
                // divided by 4096, and can exceed 1.
                randomChance = extra * kindConfig.randomTickBoost.get()
                      * level.m_46469_().m_46215_(GameRules.f_46143_)
                      / RANDOM_TICK_SECTION_VOLUME;
            }
            for (BlockPos pos : blockTargets) {
                // A target is skipped at no cost when it fails the level's m_46749_ check or is
                // collected for this kind.
                if (!level.m_46749_(pos)
                      || zones.isCollected(kind, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), gameTime)) {
                    continue;
                }
                boolean keepGoing;
                if (kind == TickKind.MECHANICAL) {
                    keepGoing = runner.repeat(extra, () -> Accelerate.tickBlockEntity(level, pos));
                } else {
                    int events = (int) randomChance;
                    // Integer part plus one random extra event. For example, a chance of 2.3 gives
                    // 2 events, plus a third with probability 0.3.
                    if (level.m_213780_().m_188500_() < randomChance - events) {
                        events++;
                    }
                    // With 0 events, repeat is not called, so no budget is checked for that block.
                    keepGoing = events == 0 || runner.repeat(events, () -> Accelerate.randomTick(level, pos));
                }
                if (!keepGoing) {
                    break;
                }
            }
        }

        // Whole mB are taken from the tank and the fraction is kept. For example, a debt of 0.25
        // plus 0.9 used gives 1.15: 1 mB is removed, 0.15 is kept, and spentDebt grows by 1 ×
        // spentRatio.
        fluxDebt += runner.fluxUsed;
        // The cap at the stored amount keeps shrinkStack within the tank's contents.
        long fluxWhole = Math.min((long) fluxDebt, fluxTank.getStored());
        if (fluxWhole > 0) {
            fluxTank.shrinkStack(fluxWhole, Action.EXECUTE);
            fluxDebt -= fluxWhole;
            spentDebt += fluxWhole * spentRatio;
        }
        long spentWhole = (long) spentDebt;
        if (spentWhole > 0) {
            GasStack remainder = spentTank.insert(MTGases.SPENT_FLUX.getStack(spentWhole), Action.EXECUTE, AutomationType.INTERNAL);
            // Whatever the tank would not take stays in spentDebt and is tried again on the next
            // tick.
            spentDebt -= spentWhole - remainder.getAmount();
        }

        displayFluxPerTick = runner.fluxUsed;
        // Moving average of events × 20 per second with weight 0.05. For example, from 0 with 10
        // events it moves to 200 × 0.05 = 10.
        displayExtraPerSecond += (runner.events * 20 - displayExtraPerSecond) * 0.05;
        // Base energy plus the energy of each completed pass; rejected passes cost no energy.
        FloatingLong used = baseEnergy.add(FloatingLong.create(runner.events * energyPerEvent));
        useEnergy(used);
        // A stop reason only shows when no pass happened; IDLE as stopReason means no limit was
        // hit.
        finish(runner.events > 0 || runner.stopReason == Status.IDLE ? Status.RUNNING : runner.stopReason, used);
    }

    private void finish(Status newStatus, FloatingLong energyUsed) {
        status = newStatus;
        if (newStatus != Status.RUNNING) {
            // The average decays by 5% per update while not running, so 100 falls to 95.
            displayExtraPerSecond *= 0.95;
        }
        setLastEnergyUsed(energyUsed);
        setActive(newStatus == Status.RUNNING);
    }

    /** Drops duplicate targets belonging to one multiblock, keeping the first of each. */
    private static void dedupeMultiblocks(ServerLevel level, List<BlockPos> targets) {
        // Identity set, so multiblock objects are matched by reference and not by equals.
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        targets.removeIf(pos -> {
            Object multiblock = Accelerate.multiblockOf(level, pos);
            // Positions with no multiblock are always kept; the first position of each multiblock
            // is kept and later ones are removed.
            return multiblock != null && !seen.add(multiblock);
        });
    }

    /** Budget bookkeeping for one {@link #run}. */
    private final class Runner {

        /**
         * Flux per pass, in mB, computed in run.
         */
        private final double cost;
        private final double spentRatio;
        private final double energyPerEvent;
        /**
         * Energy above this tick's base cost, the ceiling for all extra passes together.
         */
        private final double energyAvailable;
        /** Flux spent during this run; written back to the tank once, in {@link #run}. */
        private double fluxUsed;
        /**
         * Counts completed passes only; run bills energy and the display average from it.
         */
        private int events;
        /**
         * Stays IDLE unless one of the checks in repeat fails.
         */
        private Status stopReason = Status.IDLE;

        Runner(double cost, double spentRatio, double energyPerEvent, double energyAvailable) {
            this.cost = cost;
            this.spentRatio = spentRatio;
            this.energyPerEvent = energyPerEvent;
            this.energyAvailable = energyAvailable;
        }

        /**
         * Runs up to {@code times} passes, stopping when the time budget, the flux, the
         * spent-tank room or the extra power runs out.
         *
         * @return false when one of those limits was hit, with the cause in {@link #stopReason};
         *       true otherwise, including when the action declined a pass.
         */
        boolean repeat(int times, BooleanSupplier action) {
            for (int i = 0; i < times; i++) {
                if (!SpareTime.hasBudget()) {
                    stopReason = Status.NO_BUDGET;
                    return false;
                }
                // Includes the carried fluxDebt, so the stored flux must cover everything owed.
                // For example, stored 2, debt 0.5, used 1.4 and cost 0.2 give 2.1 > 2, which means
                // NO_FLUX.
                double fluxAfter = fluxDebt + fluxUsed + cost;
                if (fluxAfter > fluxTank.getStored()) {
                    stopReason = Status.NO_FLUX;
                    return false;
                }
                // Rounds flux up to the whole mB that run will actually remove, then checks that
                // the spent flux fits in the tank's free room.
                if (spentDebt + Math.ceil(fluxAfter) * spentRatio > spentTank.getNeeded()) {
                    stopReason = Status.SPENT_FULL;
                    return false;
                }
                // Cumulative check: the next pass is allowed only if all passes so far plus this
                // one fit in energyAvailable.
                if ((events + 1) * energyPerEvent > energyAvailable) {
                    stopReason = Status.NO_ENERGY;
                    return false;
                }
                // The action's own run time is charged to SpareTime, whether or not it succeeds.
                long start = System.nanoTime();
                boolean done = action.getAsBoolean();
                SpareTime.spend(System.nanoTime() - start);
                // A rejected pass is not charged flux or counted, and it also ends the remaining
                // passes for this target.
                if (!done) {
                    return true; // rejected, not budget-limited — continue with the next target
                }
                fluxUsed += cost;
                events++;
            }
            return true;
        }
    }

    private void dumpSpent() {
        if (dumping == TileEntityChemicalTank.GasMode.IDLE || spentTank.isEmpty()) {
            return;
        }
        // At least 1 mB per update, even for a capacity below 400.
        long rate = Math.max(1, spentTank.getCapacity() / 400);
        long amount;
        if (dumping == TileEntityChemicalTank.GasMode.DUMPING) {
            amount = Math.min(rate, spentTank.getStored());
        } else {
            // Keeps capacity × ratio. For example, a ratio of 0.85 keeps 8500 of 10000; with 8510
            // stored, min(25, 10) = 10 is voided. Below the keep level the amount is negative and
            // the > 0 check skips it.
            long keep = MathUtils.clampToLong(spentTank.getCapacity() * MekanismConfig.general.dumpExcessKeepRatio.get());
            amount = Math.min(rate, spentTank.getStored() - keep);
        }
        if (amount > 0) {
            spentTank.shrinkStack(amount, Action.EXECUTE);
        }
    }

    // ---- display ---------------------------------------------------------

    public int getDisplayTargets() {
        return displayTargets;
    }

    public double getDisplayFluxPerTick() {
        return displayFluxPerTick;
    }

    public double getDisplayExtraPerSecond() {
        return displayExtraPerSecond;
    }

    public Status getStatus() {
        return status;
    }

    // ---- persistence & sync ----------------------------------------------

    @Override
    public void m_183515_(@NotNull CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128405_("mtaMultiplier", multiplier);
        NBTUtils.writeEnum(nbt, "dumping", dumping);
        // The debts are saved so that fractional flux and spent flux carry across a reload.
        nbt.m_128347_("mtaFluxDebt", fluxDebt);
        nbt.m_128347_("mtaSpentDebt", spentDebt);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        // Loading raises the multiplier to at least 1 but does not clamp it to getMaxMultiplier.
        NBTUtils.setIntIfPresent(nbt, "mtaMultiplier", value -> multiplier = Math.max(1, value));
        NBTUtils.setEnumIfPresent(nbt, "dumping", TileEntityChemicalTank.GasMode::byIndexStatic, mode -> dumping = mode);
        fluxDebt = nbt.m_128459_("mtaFluxDebt");
        spentDebt = nbt.m_128459_("mtaSpentDebt");
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // The client-side setters overwrite the local fields, so the GUI shows the server's
        // multiplier and display values.
        container.track(SyncableInt.create(this::getMultiplier, value -> multiplier = value));
        container.track(SyncableInt.create(this::getDisplayTargets, value -> displayTargets = value));
        container.track(SyncableDouble.create(this::getDisplayFluxPerTick, value -> displayFluxPerTick = value));
        container.track(SyncableDouble.create(this::getDisplayExtraPerSecond, value -> displayExtraPerSecond = value));
        // Status is sent as its index into Status.values(), so client and server decode it by the
        // same constant order.
        container.track(SyncableEnum.create(index -> Status.values()[index], Status.IDLE, this::getStatus, value -> status = value));
        container.track(SyncableEnum.create(TileEntityChemicalTank.GasMode::byIndexStatic, TileEntityChemicalTank.GasMode.IDLE,
              () -> dumping, value -> dumping = value));
    }
}
