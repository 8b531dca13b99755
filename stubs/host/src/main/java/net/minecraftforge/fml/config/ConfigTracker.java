// Stand-in for Forge 1.20.1's ConfigTracker: each registered config, loaded from the config folder by type.
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.*;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();
    private final List<IEventBus> buses = new ArrayList<>();

    public void trackConfig(ModConfig config, IEventBus modBus) {
        // Duplicate file names are kept here; Forge throws on them.
        configs.add(config);
        buses.add(modBus);
    }

    /** Reads (or writes with defaults) each config of the type, then tells its mod with a Loading event. */
    public void loadConfigs(ModConfig.Type type, Path configDir) {
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getType() == type) {
                configs.get(i).load(configDir);
                buses.get(i).post(new ModConfigEvent.Loading(configs.get(i)));
            }
        }
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }
}
