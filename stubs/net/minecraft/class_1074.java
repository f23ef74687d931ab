// Stand-in for Minecraft's I18n (intermediary class_1074): the en_us language table of every mod on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class class_1074 {
    private static Map<String, String> table;

    @SuppressWarnings("unchecked")
    public static String method_4662(String key, Object... args) {
        // Built once, on the first call, and never rebuilt; Minecraft swaps its table when the
        // language or resources reload.
        if (table == null) {
            table = new HashMap<>();
            for (JsonObject mod : FabricLoader.getInstance().mods()) {
                try (InputStream in = class_1074.class.getClassLoader().getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")) {
                    if (in != null) {
                        table.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return String.format(table.getOrDefault(key, key), args);
    }
}
