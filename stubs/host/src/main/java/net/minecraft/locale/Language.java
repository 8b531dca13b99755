// Stand-in for Minecraft 1.20.1's Language: the en_us texts of every assets/*/lang on the class path.
package net.minecraft.locale;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.Gson;

public final class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    private Language() {
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            Path root = Path.of(entry);
            try {
                if (Files.isDirectory(root.resolve("assets"))) {
                    try (Stream<Path> files = Files.list(root.resolve("assets"))) {
                        for (Path file : files.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            read(Files.newInputStream(file));
                        }
                    }
                } else if (entry.endsWith(".jar") && Files.exists(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (var file : jar.stream().filter(e -> e.getName().matches("assets/[^/]+/lang/en_us\\.json")).toList()) {
                            read(jar.getInputStream(file));
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the lang files of " + entry, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void read(InputStream in) throws IOException {
        try (in) {
            texts.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }

    public boolean has(String key) {
        return texts.containsKey(key);
    }
}
