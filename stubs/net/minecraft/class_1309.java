// Stand-in for Minecraft's LivingEntity (intermediary class_1309): what it wears and holds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<Object, class_1799> equipment = new HashMap<>();

    public class_1309(class_1937 world) {
        super(world);
    }

    public class_1799 method_6118(class_1304 slot) {
        return this.equipment.getOrDefault(slot, class_1799.EMPTY);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        this.equipment.put(slot, stack);
    }

    /**
     * Nothing here stores hand stacks, so this gives EMPTY; Minecraft reads the hand's equipment
     * slot.
     */
    public class_1799 method_5998(class_1268 hand) {
        return this.equipment.getOrDefault(hand, class_1799.EMPTY);
    }

    public boolean method_56992() {
        return false;
    }
}
