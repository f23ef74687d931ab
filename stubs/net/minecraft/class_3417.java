// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the ender pearl throw.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14757 = new class_3414(class_2960.method_60655("minecraft", "entity.ender_pearl.throw"));
}
