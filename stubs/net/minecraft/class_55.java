// Stand-in for Minecraft's LootPool (intermediary class_55) and its Builder (class_56): rolls, conditions and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Rolls stay null until set here, where Minecraft's pool builder defaults to one roll.
 */
public final class class_55 {
    public static class_56 method_347() {
        return new class_56();
    }

    public static final class class_56 {
        public final List<class_219> conditions = new ArrayList<>();
        public final List<class_85.class_86<?>> entries = new ArrayList<>();
        public class_44 rolls;

        public class_56 method_352(class_44 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(class_219 condition) {
            this.conditions.add(condition);
            return this;
        }

        public class_56 method_351(class_85.class_86<?> entry) {
            this.entries.add(entry);
            return this;
        }
    }
}
