// Stand-in for Minecraft's SetEnchantmentsLootFunction (intermediary class_5642) and its Builder (class_6158).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5642 {
    public static final class class_6158 {
        public final Map<class_6880<class_1887>, class_44> enchantments = new LinkedHashMap<>();

        public class_6158 method_35539(class_6880<class_1887> enchantment, class_44 level) {
            this.enchantments.put(enchantment, level);
            return this;
        }
    }
}
