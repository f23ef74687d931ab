// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890): reads levels and makes enchanted books.
package net.minecraft;

public final class class_1890 {
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }

    public static class_1799 method_61711(class_1889 entry) {
        class_1799 book = new class_1799(class_1802.field_8598, 1);
        book.method_7978(entry.enchantment(), entry.level());
        return book;
    }
}
