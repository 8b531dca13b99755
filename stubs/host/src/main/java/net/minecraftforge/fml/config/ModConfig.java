// Stand-in for Forge 1.20.1's ModConfig, one mod's toml config file and its spec.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import java.io.*;
import java.nio.file.*;
import java.util.Locale;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;

        public String extension() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;
    private Path fullPath;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    @SuppressWarnings("unchecked")
    public <T extends IConfigSpec<T>> IConfigSpec<T> getSpec() {
        return (IConfigSpec<T>) spec;
    }

    public Type getType() {
        return type;
    }

    public String getModId() {
        return modId;
    }

    public String getFileName() {
        return modId + "-" + type.extension() + ".toml";
    }

    /** The file loaded last, or null before load. */
    public Path getFullPath() {
        return fullPath;
    }

    /** Reads configDir/getFileName(), writes defaults and comments where needed, then hands it to the spec. */
    public void load(Path configDir) {
        Path file = configDir.resolve(getFileName());
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean absent = Files.notExists(file);
        // The file is closed once loaded, so later edits are not watched and no Reloading event
        // follows, unlike Forge, which reloads on change.
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder()
                .writingMode(WritingMode.REPLACE).build()) {
            config.load();
            if (absent || !spec.isCorrect(config)) {
                spec.correct(config);
                config.save();
            }
            spec.acceptConfig(config);
        }
        fullPath = file;
    }
}
