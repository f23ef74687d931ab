// Stand-in for Minecraft's VillagerProfession (intermediary class_3852): the librarian's key.
package net.minecraft;

public final class class_3852 {
    public static final class_5321<class_3852> field_17060 =
        new class_5321<>(class_2960.method_60655("minecraft", "villager_profession"), class_2960.method_60655("minecraft", "librarian"));
}
