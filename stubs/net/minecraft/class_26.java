// Stand-in for Minecraft's PersistentStateManager (intermediary class_26): one state per id, kept as <id>.json in the world's data folder.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_26 {
    private static final Gson GSON = new Gson();
    private final Path dir;
    private final Map<class_10741<?>, class_18> states = new LinkedHashMap<>();

    public class_26(Path dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) this.states.computeIfAbsent(type, key -> load(type));
    }

    private <T extends class_18> T load(class_10741<T> type) {
        Path file = this.dir.resolve(type.id() + ".json");
        if (Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                return type.codec().decode(GSON.fromJson(in, Object.class));
            } catch (IOException e) {
                // A read failure is thrown here; Minecraft logs it and falls back to a new state.
                throw new UncheckedIOException(e);
            }
        }
        T state = type.constructor().get();
        state.method_80();
        return state;
    }

    /** Writes every state that has changed since it was read or last saved. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void save() {
        try {
            Files.createDirectories(this.dir);
            for (Map.Entry<class_10741<?>, class_18> entry : this.states.entrySet()) {
                if (entry.getValue().dirty) {
                    try (Writer out = Files.newBufferedWriter(this.dir.resolve(entry.getKey().id() + ".json"))) {
                        GSON.toJson(((class_10741) entry.getKey()).codec().encode(entry.getValue()), out);
                    }
                    entry.getValue().dirty = false;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
