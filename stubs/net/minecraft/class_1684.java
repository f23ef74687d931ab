// Stand-in for Minecraft's EnderPearlEntity (intermediary class_1684): a thrown pearl and its thrower.
package net.minecraft;

public class class_1684 extends class_1676 {
    public final class_1309 owner;

    public class_1684(class_1937 world, class_1309 owner, class_1799 stack) {
        super(world);
        this.owner = owner;
    }
}
