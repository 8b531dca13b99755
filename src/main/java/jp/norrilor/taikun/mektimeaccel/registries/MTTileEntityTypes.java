/*
 * Creates a block entity type for each of the mod's machines through a Mekanism tile-entity-type
 * deferred register keyed by the mod id. Each registration pairs a block from MTBlocks with a
 * factory that builds the tile for that same block. It also adds server and client tickers that
 * hand off to TileEntityMekanism's static tick methods. The three tick collectors share the
 * TileTickCollector class and differ only in the block they pass. Area accelerators get one type
 * per tier, collected into a map. Loading this class reads MTBlocks fields, so MTBlocks is
 * initialized before any type here is registered.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import java.util.EnumMap;
import java.util.Map;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;
import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.tile.TileAreaTimeAccelerator;
import jp.norrilor.taikun.mektimeaccel.tile.TileSpareTickCollector;
import jp.norrilor.taikun.mektimeaccel.tile.TileTickCollector;
import jp.norrilor.taikun.mektimeaccel.tile.TileTimeAccelerator;

import mekanism.common.registration.impl.TileEntityTypeDeferredRegister;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraftforge.eventbus.api.IEventBus;

public final class MTTileEntityTypes {
    private static final TileEntityTypeDeferredRegister TILE_ENTITY_TYPES =
            new TileEntityTypeDeferredRegister(MekTimeAccel.MODID);

    /**
     * The factory passes the same registry object that is used as the first argument, so the tile
     * receives the block it is registered for. The other collector registrations repeat this
     * pattern with their own block.
     */
    public static final TileEntityTypeRegistryObject<TileTickCollector> ENVIRONMENTAL_TICK_COLLECTOR =
            TILE_ENTITY_TYPES.register(MTBlocks.ENVIRONMENTAL_TICK_COLLECTOR,
                    (pos, state) -> new TileTickCollector(MTBlocks.ENVIRONMENTAL_TICK_COLLECTOR, pos, state),
                    (level, pos, state, tile) -> TileEntityMekanism.tickServer(level, pos, state, tile),
                    (level, pos, state, tile) -> TileEntityMekanism.tickClient(level, pos, state, tile));

    public static final TileEntityTypeRegistryObject<TileTickCollector> BIOLOGICAL_TICK_COLLECTOR =
            TILE_ENTITY_TYPES.register(MTBlocks.BIOLOGICAL_TICK_COLLECTOR,
                    (pos, state) -> new TileTickCollector(MTBlocks.BIOLOGICAL_TICK_COLLECTOR, pos, state),
                    (level, pos, state, tile) -> TileEntityMekanism.tickServer(level, pos, state, tile),
                    (level, pos, state, tile) -> TileEntityMekanism.tickClient(level, pos, state, tile));

    public static final TileEntityTypeRegistryObject<TileTickCollector> MECHANICAL_TICK_COLLECTOR =
            TILE_ENTITY_TYPES.register(MTBlocks.MECHANICAL_TICK_COLLECTOR,
                    (pos, state) -> new TileTickCollector(MTBlocks.MECHANICAL_TICK_COLLECTOR, pos, state),
                    (level, pos, state, tile) -> TileEntityMekanism.tickServer(level, pos, state, tile),
                    (level, pos, state, tile) -> TileEntityMekanism.tickClient(level, pos, state, tile));

    public static final TileEntityTypeRegistryObject<TileSpareTickCollector> SPARE_TICK_COLLECTOR =
            TILE_ENTITY_TYPES.register(MTBlocks.SPARE_TICK_COLLECTOR,
                    (pos, state) -> new TileSpareTickCollector(MTBlocks.SPARE_TICK_COLLECTOR, pos, state),
                    (level, pos, state, tile) -> TileEntityMekanism.tickServer(level, pos, state, tile),
                    (level, pos, state, tile) -> TileEntityMekanism.tickClient(level, pos, state, tile));

    public static final TileEntityTypeRegistryObject<TileTimeAccelerator> TIME_ACCELERATOR =
            TILE_ENTITY_TYPES.register(MTBlocks.TIME_ACCELERATOR,
                    (pos, state) -> new TileTimeAccelerator(MTBlocks.TIME_ACCELERATOR, pos, state),
                    (level, pos, state, tile) -> TileEntityMekanism.tickServer(level, pos, state, tile),
                    (level, pos, state, tile) -> TileEntityMekanism.tickClient(level, pos, state, tile));

    /**
     * This map is keyed by tier and filled by the static block below. The block must come after
     * this declaration because static initializers run in textual order. An EnumMap iterates in
     * tier declaration order.
     */
    public static final Map<AcceleratorTier, TileEntityTypeRegistryObject<TileAreaTimeAccelerator>> AREA_TIME_ACCELERATORS =
            new EnumMap<>(AcceleratorTier.class);

    static {
        // Each lambda captures the forEach's own block, so each tier's factory builds tiles bound
        // to that tier's block. A tier missing from MTBlocks.AREA_TIME_ACCELERATORS gets no type
        // and no entry in this map.
        MTBlocks.AREA_TIME_ACCELERATORS.forEach((tier, block) -> AREA_TIME_ACCELERATORS.put(tier,
                TILE_ENTITY_TYPES.register(block,
                        (pos, state) -> new TileAreaTimeAccelerator(block, pos, state),
                        (level, pos, state, tile) -> TileEntityMekanism.tickServer(level, pos, state, tile),
                        (level, pos, state, tile) -> TileEntityMekanism.tickClient(level, pos, state, tile))));
    }

    private MTTileEntityTypes() {
    }

    public static void register(IEventBus bus) {
        TILE_ENTITY_TYPES.register(bus);
    }
}
