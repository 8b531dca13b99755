/*
 * Entry point of the mod: the constructor takes the mod event bus from the loading context and
 * hangs everything on it, namely the common config and its load listener, the gas, block, item,
 * tile-entity, container and creative-tab registries, and two listeners. One of those listeners
 * queues network registration during common setup. The other offers a server data pack for each
 * supported compat mod that is loaded. The static rl helper builds resource locations in this
 * mod's namespace.
 */
package jp.norrilor.taikun.mektimeaccel;

import java.nio.file.Path;

import jp.norrilor.taikun.mektimeaccel.network.MTNetwork;
import jp.norrilor.taikun.mektimeaccel.registries.MTBlocks;
import jp.norrilor.taikun.mektimeaccel.registries.MTContainerTypes;
import jp.norrilor.taikun.mektimeaccel.registries.MTCreativeTabs;
import jp.norrilor.taikun.mektimeaccel.registries.MTGases;
import jp.norrilor.taikun.mektimeaccel.registries.MTItems;
import jp.norrilor.taikun.mektimeaccel.registries.MTTileEntityTypes;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MekTimeAccel.MODID)
public class MekTimeAccel {

    public static final String MODID = "mektimeaccel";

    public MekTimeAccel(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        // The config spec and its load listener are wired before any registry, on the same bus as
        // everything else.
        context.registerConfig(ModConfig.Type.COMMON, MTConfig.SPEC);
        bus.addListener(MTConfig::onConfigLoad);
        MTGases.register(bus);
        MTBlocks.register(bus);
        MTItems.register(bus);
        MTTileEntityTypes.register(bus);
        MTContainerTypes.register(bus);
        MTCreativeTabs.register(bus);
        bus.addListener(this::commonSetup);
        bus.addListener(this::addCompatPacks);
    }

    /**
     * Offers the data packs under {@code compat/<modid>} as server data packs,
     * one per compat mod, only for mods that are actually loaded.
     */
    private void addCompatPacks(AddPackFindersEvent event) {
        // Client resource pack finders also fire this event, so only the server data pass gets
        // compat packs.
        if (event.getPackType() != PackType.SERVER_DATA) return;
        // Each compat id is checked on its own, and a mod that is not loaded gets no pack at all.
        for (String targetMod : AcceleratorTier.Compat.ALL) {
            if (!ModList.get().isLoaded(targetMod)) continue;
            // The pack contents come from the compat/<targetMod> folder inside this mod's own
            // file, not from the target mod.
            Path compatDir = ModList.get().getModFileById(MODID).getFile()
                    .findResource("compat", targetMod);
            // For example, a target mod "foo" gives the pack id "mektimeaccel:compat/foo".
            String id = MODID + ":compat/" + targetMod;
            Pack pack = Pack.m_245429_(id,
                    Component.m_237113_("Mekanism Time Accelerator: " + targetMod),
                    true,
                    name -> new PathPackResources(name, compatDir, true),
                    PackType.SERVER_DATA, Pack.Position.TOP, PackSource.f_10528_);
            // The built pack can be null; in that case nothing is added and the loop moves on to
            // the next compat mod.
            if (pack != null) event.addRepositorySource(consumer -> consumer.accept(pack));
        }
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the network registration to the work queue that Forge runs after the
        // setup event, instead of running it inside the event handler itself.
        event.enqueueWork(MTNetwork::register);
    }

    /**
     * Puts a path in this mod's namespace, so rl("x") gives mektimeaccel:x.
     */
    public static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
