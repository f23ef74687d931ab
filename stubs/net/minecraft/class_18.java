// Stand-in for Minecraft's PersistentState (intermediary class_18): saved data that knows when it has changed.
package net.minecraft;

public abstract class class_18 {
    boolean dirty;

    public void method_80() {
        this.dirty = true;
    }
}
