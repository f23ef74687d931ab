// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, statistics and creative mode.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1657 extends class_1309 {
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();
    public boolean creative;
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return this.inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        // The main hand is always slot 0; Minecraft uses the selected hotbar slot.
        return hand == class_1268.field_5808 ? this.inventory.method_5438(0) : super.method_5998(hand);
    }

    @Override
    public boolean method_56992() {
        return this.creative;
    }

    public void method_7259(class_3445<?> stat) {
        this.stats.merge(stat, 1, Integer::sum);
    }
}
