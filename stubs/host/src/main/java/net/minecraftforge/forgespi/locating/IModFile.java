// Stand-in for Forge 1.20.1's IModFile: a mod's jar or classes folder.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... pathName);
}
