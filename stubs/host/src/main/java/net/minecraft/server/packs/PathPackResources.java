// Stand-in for Minecraft 1.20.1's PathPackResources: a pack read from a folder.
package net.minecraft.server.packs;

import java.io.*;
import java.nio.file.*;

public class PathPackResources implements PackResources {
    private final String name;
    private final Path root;
    private final boolean isBuiltin;

    public PathPackResources(String name, Path root, boolean isBuiltin) {
        this.name = name;
        this.root = root;
        this.isBuiltin = isBuiltin;
    }

    @Override
    public InputStream getRootResource(String path) throws IOException {
        // Opens the file now, where Minecraft returns a supplier that opens it later.
        Path file = root.resolve(path);
        return Files.isRegularFile(file) ? Files.newInputStream(file) : null;
    }

    @Override
    public String packId() {
        return name;
    }

    public boolean isBuiltin() {
        return isBuiltin;
    }

    @Override
    public void close() {
    }
}
