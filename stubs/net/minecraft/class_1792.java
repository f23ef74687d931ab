// Stand-in for Minecraft's Item (intermediary class_1792) and its Settings (class_1793).
package net.minecraft;

public class class_1792 {
    public final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public static class class_1793 {
        private int maxCount = 64;

        /**
         * Ignores the key; Minecraft stores it and fails to build an Item without one.
         */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
