// Stand-in for Forge 1.20.1's ModLoadingContext.
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
    protected final String modId;
    private final IEventBus modBus;

    public ModLoadingContext(String modId, IEventBus modBus) {
        this.modId = modId;
        this.modBus = modBus;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, modId), modBus);
    }
}
