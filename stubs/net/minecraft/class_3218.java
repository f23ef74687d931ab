// Stand-in for Minecraft's ServerWorld (intermediary class_3218): its server and its saved data under <world>/data.
package net.minecraft;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStates;

    public class_3218(MinecraftServer server, Path worldDir) {
        super(server.method_30611());
        this.server = server;
        this.persistentStates = new class_26(worldDir.resolve("data"));
    }

    public MinecraftServer method_8503() {
        return this.server;
    }

    public class_26 method_17983() {
        return this.persistentStates;
    }
}
