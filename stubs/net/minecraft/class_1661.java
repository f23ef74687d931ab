// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 slots, slot 0 being the selected one.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(this.slots, class_1799.EMPTY);
    }

    public int method_5439() {
        return this.slots.length;
    }

    public class_1799 method_5438(int slot) {
        return this.slots[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        this.slots[slot] = stack;
    }
}
