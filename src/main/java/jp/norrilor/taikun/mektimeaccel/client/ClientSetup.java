/*
 * Client-only listener on the mod bus that wires the mod's screens, renderers and HUD overlay. It
 * attaches a screen to each of the four container types, the area box renderer to the three tick
 * collector types and to every area accelerator type, and the TPS meter overlay above all other
 * overlays. The private constructor keeps the class static-only.
 */
package jp.norrilor.taikun.mektimeaccel.client;

import jp.norrilor.taikun.mektimeaccel.MekTimeAccel;
import jp.norrilor.taikun.mektimeaccel.registries.MTContainerTypes;
import jp.norrilor.taikun.mektimeaccel.registries.MTTileEntityTypes;
import jp.norrilor.taikun.mektimeaccel.tile.TileTimeAccelerator;

import mekanism.client.ClientRegistrationUtil;
import mekanism.common.inventory.container.tile.MekanismTileContainer;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = MekTimeAccel.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {

    private ClientSetup() {
    }

    /**
     * LOW priority lets normal-priority listeners of the same RegisterEvent run first; the lambda
     * only runs when the event is for the Registries.f_256798_ key.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void registerScreens(RegisterEvent event) {
        event.register(Registries.f_256798_, helper -> {
            ClientRegistrationUtil.registerScreen(MTContainerTypes.TICK_COLLECTOR, GuiTickCollector::new);
            ClientRegistrationUtil.registerScreen(MTContainerTypes.SPARE_TICK_COLLECTOR, GuiSpareTickCollector::new);
            // The accelerator GUI is generic and has two constructors, so neither a constructor
            // reference nor a lambda can infer its type; the type arguments are given.
            ClientRegistrationUtil.<MekanismTileContainer<TileTimeAccelerator>, GuiTimeAccelerator<TileTimeAccelerator>>registerScreen(MTContainerTypes.TIME_ACCELERATOR,
                    (container, inv, title) -> new GuiTimeAccelerator<>(container, inv, title));
            // The area variant is not generic, so a plain constructor reference is enough here,
            // unlike the line above.
            ClientRegistrationUtil.registerScreen(MTContainerTypes.AREA_TIME_ACCELERATOR,
                    GuiAreaTimeAccelerator::new);
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // AreaRenderer::new fits the renderer provider because its only constructor takes the
        // provider context.
        event.registerBlockEntityRenderer(MTTileEntityTypes.ENVIRONMENTAL_TICK_COLLECTOR.get(), AreaRenderer::new);
        event.registerBlockEntityRenderer(MTTileEntityTypes.BIOLOGICAL_TICK_COLLECTOR.get(), AreaRenderer::new);
        event.registerBlockEntityRenderer(MTTileEntityTypes.MECHANICAL_TICK_COLLECTOR.get(), AreaRenderer::new);
        // Iterating the map's values gives every area accelerator type a renderer, so a type added
        // to that map needs no extra line here.
        MTTileEntityTypes.AREA_TIME_ACCELERATORS.values().forEach(
                type -> event.registerBlockEntityRenderer(type.get(), AreaRenderer::new));
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Registered under the id "tps_meter", drawn above every other overlay.
        event.registerAboveAll("tps_meter", TpsMeterOverlay.INSTANCE);
    }
}
