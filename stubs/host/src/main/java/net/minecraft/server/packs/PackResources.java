// Stand-in for Minecraft 1.20.1's PackResources: the files of one pack.
package net.minecraft.server.packs;

import java.io.*;

import org.jetbrains.annotations.Nullable;

public interface PackResources extends AutoCloseable {
    /** A file at the pack's root, such as pack.mcmeta, or null when absent. */
    @Nullable
    InputStream getRootResource(String path) throws IOException;

    String packId();

    @Override
    void close();
}
