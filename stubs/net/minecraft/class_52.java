// Stand-in for Minecraft's LootTable (intermediary class_52) and its Builder (class_53): the pools of a table.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_52 {
    public static final class class_53 {
        public final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            this.pools.add(pool);
            return this;
        }
    }
}
