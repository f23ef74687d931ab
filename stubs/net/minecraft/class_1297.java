// Stand-in for Minecraft's Entity (intermediary class_1297): its world, uuid and position.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    /**
     * Fixed at 0, 64, 0 here; Minecraft returns the entity's current coordinates.
     */
    public double method_23317() {
        return 0.0;
    }

    public double method_23318() {
        return 64.0;
    }

    public double method_23321() {
        return 0.0;
    }
}
