// Stand-in for Minecraft's EnderPearlEntity (intermediary class_1684): a thrown pearl.
package net.minecraft;

public class class_1684 extends class_1676 {
    public class_1684(class_1937 world, class_1309 owner, class_1799 stack) {
        super(world);
    }
}
