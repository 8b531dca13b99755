// Stand-in for Minecraft 1.20.1's Pack, written from this mod's calls.
package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

import org.jetbrains.annotations.Nullable;

public class Pack {
    private final String id;
    private final Component title;
    private final boolean required;
    private final ResourcesSupplier resources;
    private final PackType type;
    private final Position position;
    private final PackSource source;
    private final String description;

    private Pack(String id, Component title, boolean required, ResourcesSupplier resources, PackType type,
            Position position, PackSource source, String description) {
        this.id = id;
        this.title = title;
        this.required = required;
        this.resources = resources;
        this.type = type;
        this.position = position;
        this.source = source;
        this.description = description;
    }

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

    public String getId() {
        return id;
    }

    public Component getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRequired() {
        return required;
    }

    public PackType getType() {
        return type;
    }

    public Position getDefaultPosition() {
        return position;
    }

    public PackSource getPackSource() {
        return source;
    }

    public PackResources open() {
        return resources.open(id);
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
