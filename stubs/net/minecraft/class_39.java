// Stand-in for Minecraft's LootTables (intermediary class_39): the keys of the two chest tables the mod extends.
package net.minecraft;

public final class class_39 {
    public static final class_5321<class_52> field_356 = key("chests/simple_dungeon");
    public static final class_5321<class_52> field_472 = key("chests/abandoned_mineshaft");

    private static class_5321<class_52> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "loot_table"), class_2960.method_60655("minecraft", path));
    }
}
