// Stand-in for Minecraft's Registry (intermediary class_2378): values by id; an unknown key throws.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2378<T> implements class_7871<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();

    /**
     * A repeated id replaces the earlier value; Minecraft's registries reject a duplicate key.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.values.put(id, value);
        return value;
    }

    @Override
    public class_6880<T> method_46747(class_5321<T> key) {
        T value = this.values.get(key.value());
        if (value == null) {
            throw new IllegalStateException("Missing registry entry " + key.value());
        }
        return new class_6880<>(key, value);
    }
}
