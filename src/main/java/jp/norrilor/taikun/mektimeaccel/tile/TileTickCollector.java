/*
 * Keeps a cube-shaped TickZone around the machine registered with the server level's
 * TickZoneManager, so that ticks inside it can be cancelled by chance, and turns the cancelled
 * ticks it accepts into crude gas. canCollect and onCollect, from TickZone.Owner, share a
 * per-game-tick counter and the pendingTicks accumulator. Each server tick, onUpdateServer
 * converts whole mB of pending ticks into the output tank and spends energy to decide whether
 * collection is enabled. It also rotates the per-second count and registers the zone again if it
 * is not registered. The zone is unregistered on removal and on chunk unload.
 */
package jp.norrilor.taikun.mektimeaccel.tile;

import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.time.TickZone;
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
import mekanism.api.providers.IBlockProvider;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.capabilities.holder.slot.InventorySlotHelper;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.slot.ContainerSlotType;
import mekanism.common.inventory.container.slot.SlotOverlay;
import mekanism.common.inventory.container.sync.SyncableBoolean;
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.container.sync.SyncableLong;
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
import mekanism.common.util.NBTUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

/**
 * 対象範囲の tick を一定確率で取り消し、その取り消し量に応じてクリュード由来のガスを生成する採集装置。
 */
public class TileTickCollector extends TileMTMachine implements TickZone.Owner, IAreaVisual {

    /** 出力ガスタンク容量 (mB)。 */
    private static final long TANK_CAPACITY = 10_000L;

    /** 出力操作を許可する面 (前面は含まない)。 */
    static final RelativeSide[] OUTPUT_SIDES = {
          RelativeSide.LEFT, RelativeSide.RIGHT, RelativeSide.BACK, RelativeSide.TOP, RelativeSide.BOTTOM};

    /**
     * Set in presetVariables from the block type. It selects the crude gas, the ticks-per-mB
     * ratio, the config section and the area colour.
     */
    private TickKind kind;
    /**
     * Assigned in getInitialGasTanks; the ejector and the drain slot both refer to this same tank.
     */
    private IGasTank outputTank;
    private GasInventorySlot outputSlot;
    /**
     * Created in the constructor from kind and this machine; its bounds and chance are only set in
     * refreshZone.
     */
    private TickZone zone;
    /**
     * True only while the zone is registered with the manager, so refreshZone never registers it
     * twice and removeZone never unregisters a zone that was never added.
     */
    private boolean registered;

    /** 進行が抑止された未消費 tick 量。1 mB = kind.ticksPerMb() tick。 */
    private long pendingTicks;
    /** 今 tick 動作中か。 */
    private boolean operating;

    /** {@link #canCollect}/{@link #onCollect} が共有する 1 tick 内カウンタ。 */
    private long counterTick = Long.MIN_VALUE;
    /**
     * Collections counted in game tick counterTick, checked against maxPerTick.
     */
    private int collectedThisTick;
    /**
     * Collections since the last 20-tick rotation, copied into collectedPerSecond.
     */
    private int collectedWindow;
    /** GUI 表示用。直近 1 秒間に採集された対象数。 */
    private int collectedPerSecond;

    /** 範囲表示の状態。クライアント専用で保存されない一時状態。 */
    private boolean clientRendering;

    /**
     * Puts item output and gas output on every side except the front, and the energy item slot on
     * the back; gas output ejects automatically, and only outputTank may eject. This reads
     * outputSlot, energySlot, outputTank, energyContainer and kind, so they must already be set
     * when the super constructor returns, or the slot infos and the zone receive null.
     */
    public TileTickCollector(IBlockProvider blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
        configComponent = new TileComponentConfig(this, TransmissionType.ITEM, TransmissionType.GAS, TransmissionType.ENERGY);
        ConfigInfo itemConfig = configComponent.getConfig(TransmissionType.ITEM);
        if (itemConfig != null) {
            itemConfig.addSlotInfo(DataType.OUTPUT, new InventorySlotInfo(true, true, outputSlot));
            itemConfig.addSlotInfo(DataType.ENERGY, new InventorySlotInfo(true, true, energySlot));
            itemConfig.setDataType(DataType.OUTPUT, OUTPUT_SIDES);
            itemConfig.setDataType(DataType.ENERGY, RelativeSide.BACK);
        }
        ConfigInfo gasConfig = configComponent.getConfig(TransmissionType.GAS);
        if (gasConfig != null) {
            gasConfig.addSlotInfo(DataType.OUTPUT, new ChemicalSlotInfo.GasSlotInfo(false, true, outputTank));
            gasConfig.setDataType(DataType.OUTPUT, OUTPUT_SIDES);
            gasConfig.setEjecting(true);
        }
        configComponent.setupInputConfig(TransmissionType.ENERGY, energyContainer);
        ejectorComponent = new TileComponentEjector(this);
        ejectorComponent.setOutputData(configComponent, TransmissionType.ITEM, TransmissionType.GAS)
              .setCanTankEject(tank -> tank == outputTank);
        zone = TickZone.collector(kind, this);
    }

    @Override
    protected void presetVariables() {
        super.presetVariables();
        kind = MTBlocks.collectorKind(getBlockType());
    }

    @NotNull
    @Override
    public IChemicalTankHolder<Gas, GasStack, IGasTank> getInitialGasTanks(IContentsListener listener) {
        // A single output tank of TANK_CAPACITY, with side access resolved through the facing and
        // the side config.
        ChemicalTankHelper<Gas, GasStack, IGasTank> builder = ChemicalTankHelper.forSideGasWithConfig(
              this::getDirection, this::getConfig);
        builder.addTank(outputTank = ChemicalTankBuilder.GAS.output(TANK_CAPACITY, listener));
        return builder.build();
    }

    @NotNull
    @Override
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSideWithConfig(this::getDirection, this::getConfig);
        // The drain slot wraps outputTank, so the gas tanks must be built before this inventory.
        builder.addSlot(outputSlot = GasInventorySlot.drain(outputTank, listener, 152, 65));
        builder.addSlot(energySlot = EnergyInventorySlot.fillOrConvert(energyContainer, this::m_58904_, listener, 152, 14));
        outputSlot.setSlotType(ContainerSlotType.OUTPUT);
        outputSlot.setSlotOverlay(SlotOverlay.PLUS);
        return builder.build();
    }

    public TickKind getKind() {
        return kind;
    }

    public IGasTank getOutputTank() {
        return outputTank;
    }

    /** 採集半径 (コンフィグ値)。 */
    public int getRadius() {
        return MTConfig.COLLECTOR_RADIUS.get();
    }

    @Override
    public int getAreaColor() {
        // The switch covers all three kinds, so no default branch is needed.
        return switch (kind) {
            case ENVIRONMENTAL -> 0x5CFF7A;
            case BIOLOGICAL -> 0xFF5C8A;
            case MECHANICAL -> 0xFFB13D;
        };
    }

    @Override
    public BlockPos getAreaMin() {
        // The area is a cube of side 2r+1 centred on the machine; for example, r = 4 gives 9×9×9
        // blocks.
        int r = getRadius();
        return f_58858_.m_7918_(-r, -r, -r);
    }

    @Override
    public BlockPos getAreaMax() {
        int r = getRadius();
        return f_58858_.m_7918_(r, r, r);
    }

    /**
     * Runs on the server only. Unregistering before registering keeps the manager from holding two
     * entries while the bounds and the cancel chance are refreshed from the config.
     */
    private void refreshZone() {
        if (!(f_58857_ instanceof ServerLevel serverLevel)) {
            return;
        }
        TickZoneManager zones = TickZoneManager.of(serverLevel);
        if (registered) {
            zones.unregister(zone);
        }
        zone.setBounds(getAreaMin(), getAreaMax());
        zone.setChance(MTConfig.COLLECTOR.get(kind).cancelChance.get());
        zones.register(zone);
        registered = true;
    }

    private void removeZone() {
        // The flag is cleared even when the level is not a ServerLevel, so a later refreshZone
        // registers afresh.
        if (registered && f_58857_ instanceof ServerLevel serverLevel) {
            TickZoneManager.of(serverLevel).unregister(zone);
        }
        registered = false;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        refreshZone();
    }

    @Override
    public void m_7651_() {
        // The zone is dropped before the superclass handling, so the manager never keeps a zone
        // for a machine that is gone.
        removeZone();
        super.m_7651_();
    }

    @Override
    public void onChunkUnloaded() {
        removeZone();
        super.onChunkUnloaded();
    }

    /**
     * A new gameTime resets the count; counterTick starts at Long.MIN_VALUE so the first call
     * always resets.
     */
    private void resetCounter(long gameTime) {
        if (counterTick != gameTime) {
            counterTick = gameTime;
            collectedThisTick = 0;
        }
    }

    @Override
    public boolean canCollect(long gameTime) {
        // operating is set by the previous onUpdateServer, so when the machine lacks power or its
        // tank is full, it accepts nothing.
        if (!operating) {
            return false;
        }
        resetCounter(gameTime);
        if (collectedThisTick >= MTConfig.COLLECTOR.get(kind).maxPerTick.get()) {
            return false;
        }
        // タンクへ置けるぶんしか受け取らない
        long room = outputTank.getNeeded();
        // The accumulator may hold at most the free room plus one partial mB. With 5 mB free and
        // 20 ticks per mB, calls return true while pendingTicks < 120, so it stops after reaching
        // 120.
        return pendingTicks < (room + 1) * kind.ticksPerMb();
    }

    @Override
    public void onCollect(long gameTime) {
        // onCollect does not check canCollect itself; it adds one tick to pendingTicks and to both
        // counters.
        resetCounter(gameTime);
        collectedThisTick++;
        collectedWindow++;
        pendingTicks += 1;
    }

    @Override
    protected void onUpdateServer() {
        super.onUpdateServer();
        energySlot.fillContainerOrConvert();
        outputSlot.drainTank();
        // アキュムレータをガスへ
        int ticksPerMb = kind.ticksPerMb();
        // Only whole mB are converted. With 130 pending at 20 per mB, 6 mB are offered; if 1 mB is
        // left over, pendingTicks drops by 100 to 30, and the rest waits for later ticks.
        long mb = pendingTicks / ticksPerMb;
        if (mb > 0) {
            GasStack remainder = outputTank.insert(kind.crude().getStack(mb), Action.EXECUTE,
                  AutomationType.INTERNAL);
            pendingTicks -= (mb - remainder.getAmount()) * ticksPerMb;
        }
        // 稼働条件: 動作可能・出力タンクに空きあり・エネルギー消費成功
        FloatingLong needed = energyContainer.getEnergyPerTick();
        // useEnergy comes last, so with && no energy is spent when the machine cannot function or
        // the tank is full.
        boolean canRun = MekanismUtils.canFunction(this) && outputTank.getNeeded() > 0
              && useEnergy(needed);
        operating = canRun;
        setLastEnergyUsed(canRun ? needed : FloatingLong.ZERO);
        // The machine shows as active only when it is running and collected something in the last
        // rotated second.
        setActive(canRun && collectedPerSecond > 0);
        // 毎秒の集計ローテーション
        if (f_58857_.m_46467_() % 20 == 0) {
            collectedPerSecond = collectedWindow;
            collectedWindow = 0;
        }
        // Registration is retried each server tick until refreshZone succeeds.
        if (!registered) {
            refreshZone();
        }
    }

    public boolean isOperating() {
        return operating;
    }

    public int getCollectedPerSecond() {
        return collectedPerSecond;
    }

    @Override
    public boolean isClientRendering() {
        return clientRendering;
    }

    public void toggleClientRendering() {
        clientRendering = !clientRendering;
    }

    /** 対象範囲と設置位置を覆う描画用バウンディングボックス。 */
    public AABB getRenderBoundingBox() {
        // The +1 on the maxima covers the full extent of the farthest blocks, and the machine's
        // own position is included.
        BlockPos min = getAreaMin();
        BlockPos max = getAreaMax();
        return new AABB(
              Math.min(min.m_123341_(), f_58858_.m_123341_()),
              Math.min(min.m_123342_(), f_58858_.m_123342_()),
              Math.min(min.m_123343_(), f_58858_.m_123343_()),
              Math.max(max.m_123341_(), f_58858_.m_123341_()) + 1,
              Math.max(max.m_123342_(), f_58858_.m_123342_()) + 1,
              Math.max(max.m_123343_(), f_58858_.m_123343_()) + 1);
    }

    @Override
    public void m_183515_(@NotNull CompoundTag nbt) {
        super.m_183515_(nbt);
        // pendingTicks is saved so that the ticks not yet converted survive a reload.
        nbt.m_128356_("mtaPending", pendingTicks);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);
        NBTUtils.setLongIfPresent(nbt, "mtaPending", value -> pendingTicks = value);
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // These trackers send operating, the per-second count and the pending ticks to the open
        // container.
        container.track(SyncableBoolean.create(this::isOperating, value -> operating = value));
        container.track(SyncableInt.create(this::getCollectedPerSecond, value -> collectedPerSecond = value));
        container.track(SyncableLong.create(() -> pendingTicks, value -> pendingTicks = value));
    }
}
