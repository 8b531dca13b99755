// Stand-in for Forge 1.20.1's ModList: the mods loaded, set by the launcher before any mod class loads.
package net.minecraftforge.fml;

import java.util.Map;

import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {
    private static ModList instance;
    private final Map<String, IModFileInfo> mods;

    private ModList(Map<String, IModFileInfo> mods) {
        this.mods = Map.copyOf(mods);
    }

    public static void setLoadedMods(Map<String, IModFileInfo> mods) {
        instance = new ModList(mods);
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modid) {
        return mods.containsKey(modid);
    }

    public IModFileInfo getModFileById(String modid) {
        return mods.get(modid);
    }
}
