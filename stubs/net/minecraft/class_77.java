// Stand-in for Minecraft's ItemEntry (intermediary class_77): a loot entry of one item.
package net.minecraft;

public final class class_77 {
    public static class_85.class_86<class_77> method_411(class_1792 item) {
        return new class_85.class_86<>(item);
    }
}
