/*
 * Registers every block and its item through one Mekanism BlockDeferredRegister, giving all of
 * them the steel map colour. The fixed machines go through machine with a plain ItemBlockMachine.
 * Each area tier from MTBlockTypes gets a block under its tier's block name and an
 * ItemBlockAreaTimeAccelerator holding the tier. register must receive the event bus so the
 * deferred entries are created. collectorKind maps a collector block back to its TickKind, and all
 * gathers every registry object for callers that need the whole set.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;
import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.TickKind;
import jp.norrilor.taikun.mektimeaccel.item.ItemBlockAreaTimeAccelerator;
import jp.norrilor.taikun.mektimeaccel.tile.TileAreaTimeAccelerator;
import jp.norrilor.taikun.mektimeaccel.tile.TileSpareTickCollector;
import jp.norrilor.taikun.mektimeaccel.tile.TileTickCollector;
import jp.norrilor.taikun.mektimeaccel.tile.TileTimeAccelerator;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.item.block.machine.ItemBlockMachine;
import mekanism.common.registration.impl.BlockDeferredRegister;
import mekanism.common.registration.impl.BlockRegistryObject;
import mekanism.common.resource.BlockResourceInfo;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;

/** All of the mod's blocks, built on Mekanism's BlockTile. The area accelerators get
 *  one block per available tier. */
public final class MTBlocks {

    /**
     * One register owns every block and item of the mod, and all entries are added before register
     * hands it to the bus.
     */
    private static final BlockDeferredRegister BLOCKS = new BlockDeferredRegister(MekTimeAccel.MODID);

    public static final BlockRegistryObject<BlockTile.BlockTileModel<TileTickCollector, MTMachineType<TileTickCollector>>,   ItemBlockMachine> ENVIRONMENTAL_TICK_COLLECTOR =
            machine("environmental_tick_collector", MTBlockTypes.ENVIRONMENTAL_TICK_COLLECTOR);
    public static final BlockRegistryObject<BlockTile.BlockTileModel<TileTickCollector, MTMachineType<TileTickCollector>>,   ItemBlockMachine> BIOLOGICAL_TICK_COLLECTOR =
            machine("biological_tick_collector", MTBlockTypes.BIOLOGICAL_TICK_COLLECTOR);
    public static final BlockRegistryObject<BlockTile.BlockTileModel<TileTickCollector, MTMachineType<TileTickCollector>>,   ItemBlockMachine> MECHANICAL_TICK_COLLECTOR =
            machine("mechanical_tick_collector", MTBlockTypes.MECHANICAL_TICK_COLLECTOR);
    public static final BlockRegistryObject<BlockTile.BlockTileModel<TileSpareTickCollector, MTMachineType<TileSpareTickCollector>>, ItemBlockMachine> SPARE_TICK_COLLECTOR =
            machine("spare_tick_collector", MTBlockTypes.SPARE_TICK_COLLECTOR);
    public static final BlockRegistryObject<BlockTile.BlockTileModel<TileTimeAccelerator, MTMachineType<TileTimeAccelerator>>, ItemBlockMachine> TIME_ACCELERATOR =
            machine("time_accelerator", MTBlockTypes.TIME_ACCELERATOR);

    public static final Map<AcceleratorTier, BlockRegistryObject<BlockTile.BlockTileModel<TileAreaTimeAccelerator, MTMachineType<TileAreaTimeAccelerator>>, ItemBlockAreaTimeAccelerator>> AREA_TIME_ACCELERATORS =
            new EnumMap<>(AcceleratorTier.class);

    static {
        // This runs after the fixed fields because static initialisers run in textual order. It
        // registers only the tiers present in MTBlockTypes' map, in tier order.
        MTBlockTypes.AREA_TIME_ACCELERATORS.forEach((tier, type) -> AREA_TIME_ACCELERATORS.put(tier,
                BLOCKS.register(tier.getBlockName(),
                        () -> new BlockTile.BlockTileModel<>(type, p -> p.m_284180_(BlockResourceInfo.STEEL.getMapColor())),
                        block -> new ItemBlockAreaTimeAccelerator(block, tier))));
    }

    private MTBlocks() {
    }

    /**
     * Generic over the tile class so each field keeps its exact tile and machine types. The block
     * supplier is handed to the register rather than called here.
     */
    private static <TILE extends TileEntityMekanism> BlockRegistryObject<BlockTile.BlockTileModel<TILE, MTMachineType<TILE>>, ItemBlockMachine> machine(
            String name, MTMachineType<TILE> type) {
        return BLOCKS.register(name,
                () -> new BlockTile.BlockTileModel<>(type, p -> p.m_284180_(BlockResourceInfo.STEEL.getMapColor())),
                ItemBlockMachine::new);
    }

    public static void register(IEventBus bus) {
        // Until this hooks the register into the bus, the registry object fields are only handles
        // with no created block behind them.
        BLOCKS.register(bus);
    }

    /** Which tick kind a tick-collector block collects; anything else counts as environmental. */
    public static TickKind collectorKind(Block block) {
        // Blocks are compared by identity. The environmental collector, the spare collector, or
        // any unrelated block all fall through to ENVIRONMENTAL.
        if (block == BIOLOGICAL_TICK_COLLECTOR.getBlock()) return TickKind.BIOLOGICAL;
        if (block == MECHANICAL_TICK_COLLECTOR.getBlock()) return TickKind.MECHANICAL;
        return TickKind.ENVIRONMENTAL;
    }

    public static List<BlockRegistryObject<?, ?>> all() {
        // Returns a new mutable list on each call, with the five fixed blocks first and then the
        // area tiers in map order. With two available tiers, for example, it holds seven entries.
        List<BlockRegistryObject<?, ?>> all = new ArrayList<>(List.of(
                ENVIRONMENTAL_TICK_COLLECTOR, BIOLOGICAL_TICK_COLLECTOR, MECHANICAL_TICK_COLLECTOR,
                SPARE_TICK_COLLECTOR, TIME_ACCELERATOR));
        all.addAll(AREA_TIME_ACCELERATORS.values());
        return all;
    }
}
