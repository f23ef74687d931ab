// Stand-in for Minecraft's World (intermediary class_1937): keeps the sounds played and the entities spawned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();
    private final class_5455 registries;

    public class_1937(class_5455 registries) {
        this.registries = registries;
    }

    /**
     * Keeps only the sound; Minecraft plays it at the given position to players other than except.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.sounds.add(sound);
    }

    public class_5819 method_8409() {
        return this.random;
    }

    public class_5455 method_30349() {
        return this.registries;
    }
}
