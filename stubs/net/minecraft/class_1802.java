// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod and its tests use.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8102 = item();
    public static final class_1792 field_8687 = item();
    public static final class_1792 field_8529 = item();
    public static final class_1792 field_8598 = item();
    public static final class_1792 field_8802 = item();
    public static final class_1792 field_8805 = item();
    public static final class_1792 field_8058 = item();
    public static final class_1792 field_8348 = item();
    public static final class_1792 field_8285 = item();

    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }
}
