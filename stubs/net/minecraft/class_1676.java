// Stand-in for Minecraft's ProjectileEntity (intermediary class_1676) and its ProjectileCreator (class_9876).
package net.minecraft;

public class class_1676 extends class_1297 {
    public class_1676(class_1937 world) {
        super(world);
    }

    /**
     * Ignores roll, power and divergence; Minecraft sets the projectile's velocity from them.
     */
    public static <T extends class_1676> T method_61549(class_9876<T> creator, class_3218 world, class_1799 stack, class_1309 shooter, float roll, float power, float divergence) {
        T projectile = creator.create(world, shooter, stack);
        world.entities.add(projectile);
        return projectile;
    }

    public interface class_9876<T extends class_1676> {
        T create(class_3218 world, class_1309 shooter, class_1799 stack);
    }
}
