/*
 * Reads the bundled English language JSON once, at construction, and looks keys up in it. An
 * unknown key comes back as itself, so "x.y" shows as "x.y".
 */
package org.bridazo.nekoui.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Translator {
    private final JsonObject entries;

    public Translator() {
        // If the file is not packaged, getResourceAsStream returns null and the reader constructor
        // throws NullPointerException rather than reaching the IOException branch.
        try (Reader reader = new InputStreamReader(
            Translator.class.getResourceAsStream("/assets/nekoui/lang/en_us.json"), StandardCharsets.UTF_8)) {
            this.entries = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String translate(String key) {
        return entries.has(key) ? entries.get(key).getAsString() : key;
    }
}
