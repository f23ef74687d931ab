// Stand-in for Minecraft's EnderPearlItem (intermediary class_1776): an item with the pearl's throw power.
package net.minecraft;

public class class_1776 extends class_1792 {
    public static final float field_55033 = 1.5f;

    public class_1776(class_1792.class_1793 settings) {
        super(settings);
    }
}
