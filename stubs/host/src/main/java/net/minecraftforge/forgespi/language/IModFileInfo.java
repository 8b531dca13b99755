// Stand-in for Forge 1.20.1's IModFileInfo: what a mods.toml says of its file.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    IModFile getFile();
}
