/*
 * Builds the MTMachineType definitions that MTBlocks turns into blocks. Each definition pairs a
 * tile entity type and a description with a GUI container and the energy usage and storage
 * suppliers from the matching MTConfig entry. The three kind-specific collectors come from one
 * shared helper and differ only in tile type and description. Area accelerators are built per tier
 * and kept in an EnumMap. Static initialisation runs top to bottom, so the map exists before the
 * static block fills it. MTBlocks reads that map during its own initialisation.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import jp.norrilor.taikun.mektimeaccel.AcceleratorTier;
import jp.norrilor.taikun.mektimeaccel.MTConfig;
import jp.norrilor.taikun.mektimeaccel.MTLang;
import jp.norrilor.taikun.mektimeaccel.tile.TileAreaTimeAccelerator;
import jp.norrilor.taikun.mektimeaccel.tile.TileSpareTickCollector;
import jp.norrilor.taikun.mektimeaccel.tile.TileTickCollector;
import jp.norrilor.taikun.mektimeaccel.tile.TileTimeAccelerator;

import mekanism.common.block.attribute.AttributeTier;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;

public final class MTBlockTypes {

    private MTBlockTypes() {
    }

    /**
     * Shared by the three kind collectors, which all use the tick collector container and the
     * collector energy config.
     */
    private static MTMachineType<TileTickCollector> collector(Supplier<TileEntityTypeRegistryObject<TileTickCollector>> tile, MTLang description) {
        return MTMachineType.Builder.<TileTickCollector>create(tile, description)
                .withGui(() -> MTContainerTypes.TICK_COLLECTOR)
                .withEnergyConfig(MTConfig.COLLECTOR_ENERGY.usageSupplier, MTConfig.COLLECTOR_ENERGY.storageSupplier)
                .build();
    }

    /**
     * Adds an AttributeTier so the block carries its tier, and the area shape, which is solid
     * across the back unlike the single accelerator's.
     */
    private static MTMachineType<TileAreaTimeAccelerator> area(AcceleratorTier tier, Supplier<TileEntityTypeRegistryObject<TileAreaTimeAccelerator>> tile) {
        return MTMachineType.Builder.<TileAreaTimeAccelerator>create(tile, MTLang.DESCRIPTION_AREA_TIME_ACCELERATOR)
                .withGui(() -> MTContainerTypes.AREA_TIME_ACCELERATOR)
                .withEnergyConfig(MTConfig.AREA_ENERGY.usageSupplier, MTConfig.AREA_ENERGY.storageSupplier)
                .with(new AttributeTier(tier))
                .withCustomShape(MTBlockShapes.AREA_TIME_ACCELERATOR)
                .build();
    }

    public static final MTMachineType<TileTickCollector> ENVIRONMENTAL_TICK_COLLECTOR = collector(() -> MTTileEntityTypes.ENVIRONMENTAL_TICK_COLLECTOR, MTLang.DESCRIPTION_ENVIRONMENTAL_COLLECTOR);
    public static final MTMachineType<TileTickCollector> BIOLOGICAL_TICK_COLLECTOR = collector(() -> MTTileEntityTypes.BIOLOGICAL_TICK_COLLECTOR, MTLang.DESCRIPTION_BIOLOGICAL_COLLECTOR);
    public static final MTMachineType<TileTickCollector> MECHANICAL_TICK_COLLECTOR = collector(() -> MTTileEntityTypes.MECHANICAL_TICK_COLLECTOR, MTLang.DESCRIPTION_MECHANICAL_COLLECTOR);

    /**
     * The spare collector gets its own container and energy config rather than going through the
     * collector helper.
     */
    public static final MTMachineType<TileSpareTickCollector> SPARE_TICK_COLLECTOR =
            MTMachineType.Builder.<TileSpareTickCollector>create(() -> MTTileEntityTypes.SPARE_TICK_COLLECTOR, MTLang.DESCRIPTION_SPARE_COLLECTOR)
                    .withGui(() -> MTContainerTypes.SPARE_TICK_COLLECTOR)
                    .withEnergyConfig(MTConfig.SPARE_ENERGY.usageSupplier, MTConfig.SPARE_ENERGY.storageSupplier)
                    .build();

    /**
     * Only the accelerators set a custom shape; none of the collector definitions sets one.
     */
    public static final MTMachineType<TileTimeAccelerator> TIME_ACCELERATOR =
            MTMachineType.Builder.<TileTimeAccelerator>create(() -> MTTileEntityTypes.TIME_ACCELERATOR, MTLang.DESCRIPTION_TIME_ACCELERATOR)
                    .withGui(() -> MTContainerTypes.TIME_ACCELERATOR)
                    .withEnergyConfig(MTConfig.SINGLE_ENERGY.usageSupplier, MTConfig.SINGLE_ENERGY.storageSupplier)
                    .withCustomShape(MTBlockShapes.TIME_ACCELERATOR)
                    .build();

    /**
     * EnumMap iterates in tier declaration order, and MTBlocks registers and lists the area tiers
     * in that same order.
     */
    public static final Map<AcceleratorTier, MTMachineType<TileAreaTimeAccelerator>> AREA_TIME_ACCELERATORS = new EnumMap<>(AcceleratorTier.class);

    static {
        // Only tiers returned by available() get a type. Each lambda captures its own loop tier,
        // so every supplier looks up that tier's tile type.
        for (AcceleratorTier tier : AcceleratorTier.available()) {
            AREA_TIME_ACCELERATORS.put(tier, area(tier, () -> MTTileEntityTypes.AREA_TIME_ACCELERATORS.get(tier)));
        }
    }
}
