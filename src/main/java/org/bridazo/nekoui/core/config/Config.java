/*
 * Loads the mod's settings from config/nekoui.json with Gson on the first getInstance call and
 * caches them. If the file is absent, the defaults are written there first. I/O failures surface
 * as UncheckedIOException.
 */
package org.bridazo.nekoui.core.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

public class Config {
    private static final Path FILE = Path.of("config", "nekoui.json");
    private static Config instance;

    private String background = "default";

    public static Config getInstance() {
        if (instance == null) instance = load();
        return instance;
    }

    private static Config load() {
        try {
            // Gson builds the object through the no-argument constructor, so a key missing from
            // the file keeps its field default, such as background "default".
            if (Files.exists(FILE)) return new Gson().fromJson(Files.readString(FILE), Config.class);
            Config config = new Config();
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(config));
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getBackground() {
        return background;
    }
}
