// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): holds the enchantment registry.
package net.minecraft;

import java.util.List;
import java.util.Map;

/**
 * Only the enchantment registry exists here, with five enchantments; other keys give null, unlike
 * Minecraft's full manager.
 */
public final class class_5455 implements class_7225.class_7874 {
    private final Map<class_5321<?>, class_2378<?>> registries;

    public class_5455() {
        class_2378<class_1887> enchantments = new class_2378<>();
        for (class_5321<class_1887> key : List.of(class_1893.field_9111, class_1893.field_9118, class_1893.field_9103, class_1893.field_9116, class_1893.field_9126)) {
            class_2378.method_10230(enchantments, key.value(), new class_1887());
        }
        this.registries = Map.of(class_7924.field_41265, enchantments);
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<class_2378<T>> registry) {
        return (class_2378<T>) this.registries.get(registry);
    }

    @Override
    public <T> class_7871<T> method_46762(class_5321<class_2378<T>> registry) {
        return method_30530(registry);
    }
}
