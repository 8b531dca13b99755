/*
 * Declares the mod's menu container types through a Mekanism container-type deferred register tied
 * to the mod id. Every type is created during class initialization, so calling register(bus) first
 * initializes all fields and only then attaches the register to the bus. The two collectors use
 * the plain per-tile-class form, while both accelerators go through the custom builder so that a
 * vertical offset can be applied to their menus.
 */
package jp.norrilor.taikun.mektimeaccel.registries;

import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.tile.TileAreaTimeAccelerator;
import jp.norrilor.taikun.mektimeaccel.tile.TileSpareTickCollector;
import jp.norrilor.taikun.mektimeaccel.tile.TileTickCollector;
import jp.norrilor.taikun.mektimeaccel.tile.TileTimeAccelerator;

import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.registration.impl.ContainerTypeDeferredRegister;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import net.minecraftforge.eventbus.api.IEventBus;

public final class MTContainerTypes {
    /**
     * These heights are passed as the y argument of offset when the accelerator menus are built,
     * and the area variant gets the larger value.
     */
    public static final int ACCELERATOR_EXTRA_HEIGHT = 20;
    public static final int AREA_ACCELERATOR_EXTRA_HEIGHT = 56;

    private static final ContainerTypeDeferredRegister CONTAINER_TYPES =
            new ContainerTypeDeferredRegister(MekTimeAccel.MODID);

    /**
     * This one container type is keyed on the TileTickCollector class and is shared by the three
     * collector tile types that MTTileEntityTypes builds from that class.
     */
    public static final ContainerTypeRegistryObject<MekanismTileContainer<TileTickCollector>> TICK_COLLECTOR =
            CONTAINER_TYPES.register("tick_collector", TileTickCollector.class);
    public static final ContainerTypeRegistryObject<MekanismTileContainer<TileSpareTickCollector>> SPARE_TICK_COLLECTOR =
            CONTAINER_TYPES.register("spare_tick_collector", TileSpareTickCollector.class);
    public static final ContainerTypeRegistryObject<MekanismTileContainer<TileTimeAccelerator>> TIME_ACCELERATOR =
            CONTAINER_TYPES.custom("time_accelerator", TileTimeAccelerator.class)
                    .offset(0, ACCELERATOR_EXTRA_HEIGHT)
                    .build();
    public static final ContainerTypeRegistryObject<MekanismTileContainer<TileAreaTimeAccelerator>> AREA_TIME_ACCELERATOR =
            CONTAINER_TYPES.custom("area_time_accelerator", TileAreaTimeAccelerator.class)
                    .offset(0, AREA_ACCELERATOR_EXTRA_HEIGHT)
                    .build();

    private MTContainerTypes() {
    }

    public static void register(IEventBus bus) {
        CONTAINER_TYPES.register(bus);
    }
}
