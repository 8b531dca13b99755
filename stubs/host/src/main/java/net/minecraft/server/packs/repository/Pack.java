// Stand-in for Minecraft 1.20.1's Pack.
package net.minecraft.server.packs.repository;

import java.io.*;
import java.nio.charset.StandardCharsets;

import com.google.gson.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.*;

import org.jetbrains.annotations.Nullable;

/** A pack the repository offers: its id, title, where it goes and the description its pack.mcmeta gives. */
public record Pack(String id, Component title, boolean required, ResourcesSupplier resources, PackType type,
        Position position, PackSource source, String description) {
    /** readMetaAndCreate: null when the pack has no readable pack.mcmeta. */
    @Nullable
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
            PackType type, Position position, PackSource source) {
        try (PackResources pack = resources.open(id); InputStream meta = pack.getRootResource("pack.mcmeta")) {
            if (meta == null) {
                return null;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(meta, StandardCharsets.UTF_8)).getAsJsonObject();
            String description = json.getAsJsonObject("pack").get("description").getAsString();
            return new Pack(id, title, required, resources, type, position, source, description);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public enum Position {
        TOP,
        BOTTOM
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources open(String name);
    }
}
