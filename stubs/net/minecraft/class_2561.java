// Stand-in for Minecraft's Text (intermediary class_2561): a literal or a translation key with arguments; formatting is not kept.
package net.minecraft;

import java.util.Arrays;

public final class class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, new Object[0]);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public class_2561 method_27695(class_124... formats) {
        return this;
    }

    /** The text as a player reads it, keys resolved through the language table. */
    public String getString() {
        if (this.key == null) {
            return this.literal;
        }
        return class_1074.method_4662(this.key, Arrays.stream(this.args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray());
    }
}
