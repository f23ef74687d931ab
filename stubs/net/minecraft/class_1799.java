// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and enchantment levels.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return this.item == null || this.count <= 0;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return this.item != null && tag.values().contains(this.item);
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public int method_7947() {
        return this.count;
    }

    public void method_57008(int amount, class_1309 entity) {
        if (entity == null || !entity.method_56992()) {
            this.count -= amount;
        }
    }

    /**
     * Overwrites the level and keeps zero or negative ones; Minecraft keeps the higher level and
     * drops levels under 1.
     */
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        this.enchantments.put(enchantment, level);
    }
}
