// Stand-in for Forge 1.20.1's mod loader and the game's main: loads the mods as Forge does, then runs the integrated game.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import mekanism.api.MekanismAPI;
import mezz.jei.api.*;
import mezz.jei.library.load.registration.RecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.registries.*;

import org.jetbrains.annotations.Nullable;

/**
 * Reads the mods.toml of each class path entry, constructs the mods in their AFTER order and posts
 * each load event to the mod buses one mod after another, then builds a server, a player and,
 * unless --server is given, a client, all in this one process.
 */
public final class Launcher {
    /** The registries in the order Forge fires their RegisterEvent. */
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(Registries.BLOCK,
            MekanismAPI.GAS_REGISTRY_NAME, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.f_256798_, Registries.f_279569_);
    private static Launcher game;
    public final Path gameDir;
    public final MinecraftServer server;
    public final ServerPlayer player;
    @Nullable
    public final Minecraft client;
    /** The server data packs the mods offered. */
    public final List<Pack> packs = new ArrayList<>();
    /** JEI's registration, when JEI is loaded and the client runs. */
    @Nullable
    public final RecipeRegistration jei;
    /** Each constructed mod's id and its mod bus, in loading order. */
    public final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    private final Map<String, ModFile> modFiles = new LinkedHashMap<>();
    private final Map<String, List<String>> dependencies = new LinkedHashMap<>();
    private final List<Class<?>> jeiPlugins = new ArrayList<>();
    /** The annotated classes of each mod file, scanned once however many mods the file holds. */
    private final Map<Path, List<Class<?>>> scanned = new LinkedHashMap<>();

    private Launcher(Map<String, String> options) throws Exception {
        gameDir = Path.of(options.getOrDefault("gameDir", System.getProperty("fml.gameDir", "."))).toAbsolutePath().normalize();
        boolean withClient = !options.containsKey("server");
        FMLEnvironment.dist = withClient ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        findModFiles();
        for (String extra : options.getOrDefault("mods", System.getProperty("fml.mods", "")).split(",")) {
            if (!extra.isBlank()) {
                modFiles.put(extra.trim(), new ModFile(null));
            }
        }
        ModList.setLoadedMods(Map.copyOf(modFiles));
        registerVanilla();
        for (String modId : List.copyOf(modFiles.keySet())) {
            construct(modId);
        }
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, gameDir.resolve("config"));
        // Only the six registries listed get a RegisterEvent here, while Forge fires one for every
        // registry.
        REGISTRIES.forEach(key -> postAll(() -> new RegisterEvent(key)));
        for (IEventBus bus : modBuses.values()) {
            // Each mod's common setup runs and its enqueued work follows at once, one mod at a
            // time. Forge runs the setup listeners of all mods in parallel and the enqueued work
            // only after all of them.
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            bus.post(setup);
            setup.runEnqueuedWork();
        }
        postAll(() -> new AddPackFindersEvent(PackType.SERVER_DATA, source -> source.loadPacks(packs::add)));
        server = new MinecraftServer();
        player = new ServerPlayer(server.overworld());
        server.m_6846_().placeNewPlayer(player);
        if (withClient) {
            Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
            postAll(EntityRenderersEvent.RegisterRenderers::new);
            postAll(() -> new RegisterGuiOverlaysEvent(overlays));
            postAll(() -> new AddPackFindersEvent(PackType.CLIENT_RESOURCES, source -> {
            }));
            client = new Minecraft(server, player);
            client.getOverlays().addAll(overlays.values());
            ForgeRegistry.of(Registries.f_279569_).getValues().forEach(tab -> tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false)));
        } else {
            client = null;
        }
        jei = withClient && ModList.get().isLoaded("jei") ? new RecipeRegistration() : null;
        for (Class<?> plugin : jei == null ? List.<Class<?>>of() : jeiPlugins) {
            ((IModPlugin) plugin.getDeclaredConstructor().newInstance()).registerRecipes(jei);
        }
    }

    /** Loads the mods and starts the game once; later calls give the same game. Options as for main. */
    public static synchronized Launcher load(String... args) {
        if (game == null) {
            try {
                game = new Launcher(options(args));
            } catch (Exception e) {
                throw new IllegalStateException("Loading the mods failed", e);
            }
        }
        return game;
    }

    /** "--name value" pairs, and "--name" alone; arguments may also come as one string with spaces. */
    private static Map<String, String> options(String... args) {
        Map<String, String> options = new LinkedHashMap<>();
        List<String> words = Arrays.stream(String.join(" ", args).trim().split("\\s+")).filter(w -> !w.isEmpty()).toList();
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).startsWith("--")) {
                boolean hasValue = i + 1 < words.size() && !words.get(i + 1).startsWith("--");
                options.put(words.get(i).substring(2), hasValue ? words.get(++i) : "");
            }
        }
        return options;
    }

    /**
     * The start: loads the mods, runs the server for a number of ticks at 20 a second, and stops it.
     * Options: --ticks N (100), --gameDir DIR (the working directory), --mods a,b (more mod ids to count as
     * loaded), --server (no client). The system properties fml.gameDir and fml.mods give the defaults.
     */
    public static void main(String[] args) throws InterruptedException {
        Launcher game = load(args);
        for (Map.Entry<String, IEventBus> mod : game.modBuses.entrySet()) {
            String id = mod.getKey();
            System.out.printf("Loaded mod %s: %d blocks, %d items, %d gases, %d block entity types, %d menus%n", id,
                    count(Registries.BLOCK, id), count(Registries.ITEM, id), count(MekanismAPI.GAS_REGISTRY_NAME, id),
                    count(Registries.BLOCK_ENTITY_TYPE, id), count(Registries.f_256798_, id));
        }
        ConfigTracker.INSTANCE.getConfigs().forEach(config -> System.out.println("Config file: " + config.getFullPath()));
        game.packs.forEach(pack -> System.out.println("Server data pack offered: " + pack.id()));
        int ticks = Integer.parseInt(options(args).getOrDefault("ticks", "100"));
        for (int i = 0; i < ticks; i++) {
            long start = System.nanoTime();
            game.tick();
            Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1_000_000));
        }
        game.server.stopServer();
        System.out.printf("Stopped after %d ticks, average tick %.3f ms%n", game.server.m_129921_(), game.server.m_129903_());
    }

    private static long count(ResourceKey<? extends Registry<?>> key, String modId) {
        return ForgeRegistry.of(key).getKeys().stream().filter(id -> id.m_135827_().equals(modId)).count();
    }

    /** One server tick, then one client tick. */
    public void tick() {
        // Both ticks run in step on this thread, whereas the real integrated server runs on a
        // thread of its own.
        server.tickServer();
        if (client != null) {
            client.tick();
        }
    }

    private void postAll(java.util.function.Supplier<? extends Event> event) {
        modBuses.values().forEach(bus -> bus.post(event.get()));
    }

    /** The vanilla content the host has, under its vanilla ids. */
    private static void registerVanilla() {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.AIR);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("stone"), Blocks.STONE);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("wheat"), Blocks.WHEAT);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("furnace"), Blocks.FURNACE);
        ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("furnace"), BlockEntityType.FURNACE);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.PLAYER);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("cow"), EntityType.COW);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("item"), EntityType.ITEM);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("experience_orb"), EntityType.EXPERIENCE_ORB);
    }

    /** Every class path entry with a META-INF/mods.toml is a mod file; its mods.toml names its mods. */
    private void findModFiles() throws IOException {
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            Path path = Path.of(entry);
            Path root = Files.isDirectory(path) ? path
                    : entry.endsWith(".jar") && Files.exists(path) ? FileSystems.newFileSystem(URI.create("jar:" + path.toUri()), Map.of()).getPath("/") : null;
            if (root == null || !Files.exists(root.resolve("META-INF/mods.toml"))) {
                continue;
            }
            Config toml;
            try (InputStream in = Files.newInputStream(root.resolve("META-INF/mods.toml"))) {
                toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            for (Config mod : toml.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                modFiles.put(modId, new ModFile(root));
                List<Config> deps = toml.getOrElse(List.of("dependencies", modId), List.of());
                // Only AFTER orderings are kept, so a BEFORE dependency orders nothing here,
                // unlike in Forge.
                dependencies.put(modId, deps.stream().filter(d -> "AFTER".equals(d.get("ordering"))).map(d -> d.<String>get("modId")).toList());
            }
        }
    }

    /** Constructs a mod after the mods it loads after, then subscribes its event bus subscribers. */
    private void construct(String modId) throws Exception {
        ModFile file = modFiles.get(modId);
        if (modBuses.containsKey(modId) || file.root == null) {
            return;
        }
        for (String dependency : dependencies.getOrDefault(modId, List.of())) {
            construct(dependency);
        }
        if (!scanned.containsKey(file.root)) {
            scanned.put(file.root, file.annotatedClasses());
            scanned.get(file.root).stream().filter(type -> type.isAnnotationPresent(JeiPlugin.class)).forEach(jeiPlugins::add);
        }
        for (Class<?> type : scanned.get(file.root)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                IEventBus bus = new EventBus();
                modBuses.put(modId, bus);
                Constructor<?> constructor = Stream.of(type.getConstructors())
                        .filter(c -> c.getParameterCount() == 0 || c.getParameterTypes()[0] == FMLJavaModLoadingContext.class).findFirst().orElseThrow();
                if (constructor.getParameterCount() == 0) {
                    constructor.newInstance();
                } else {
                    constructor.newInstance(new FMLJavaModLoadingContext(modId, bus));
                }
            }
        }
        for (Class<?> type : scanned.get(file.root)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBuses.get(modId) : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    /** A mod's jar or classes folder; the ids added by the --mods option have none. */
    private record ModFile(@Nullable Path root) implements IModFileInfo, net.minecraftforge.forgespi.locating.IModFile {
        private static final List<String> ANNOTATIONS = List.of("Lnet/minecraftforge/fml/common/Mod;",
                "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;", "Lmezz/jei/api/JeiPlugin;");

        @Override
        public net.minecraftforge.forgespi.locating.IModFile getFile() {
            return this;
        }

        @Override
        public Path findResource(String... pathName) {
            return root.resolve(String.join("/", pathName));
        }

        /** The classes that carry one of the loader's annotations, found in their bytes as Forge scans them. */
        List<Class<?>> annotatedClasses() throws IOException, ClassNotFoundException {
            List<Class<?>> found = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    // The annotations are spotted by searching the raw class bytes for their type
                    // descriptors rather than by parsing the class as Forge's scan does, so a
                    // class that merely names one of those types elsewhere is picked too.
                    String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                    if (ANNOTATIONS.stream().anyMatch(bytes::contains)) {
                        String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                        found.add(Class.forName(name, false, Launcher.class.getClassLoader()));
                    }
                }
            }
            return found;
        }
    }
}
