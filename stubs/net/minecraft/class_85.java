// Stand-in for Minecraft's LeafEntry (intermediary class_85) and its Builder (class_86): an item, its weight and its functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_85 {
    public static final class class_86<T> {
        public final class_1792 item;
        public final List<class_5642.class_6158> functions = new ArrayList<>();
        public int weight = 1;

        class_86(class_1792 item) {
            this.item = item;
        }

        public class_86<T> method_437(int weight) {
            this.weight = weight;
            return this;
        }

        public class_86<T> method_438(class_5642.class_6158 function) {
            this.functions.add(function);
            return this;
        }
    }
}
