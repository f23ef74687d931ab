// Stand-in for Minecraft's Enchantments (intermediary class_1893): the keys of the five enchantments the challenge needs.
package net.minecraft;

public final class class_1893 {
    public static final class_5321<class_1887> field_9111 = key("protection");
    public static final class_5321<class_1887> field_9118 = key("sharpness");
    public static final class_5321<class_1887> field_9103 = key("power");
    public static final class_5321<class_1887> field_9116 = key("punch");
    public static final class_5321<class_1887> field_9126 = key("flame");

    private static class_5321<class_1887> key(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path));
    }
}
