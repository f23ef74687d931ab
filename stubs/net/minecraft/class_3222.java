// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): joins the overworld, has a permission level and keeps the chat it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final List<class_2561> messages = new ArrayList<>();
    final int permissionLevel;

    public class_3222(MinecraftServer server, int permissionLevel) {
        super(server.method_30002());
        this.permissionLevel = permissionLevel;
        server.method_3760().players.add(this);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public class_2168 getCommandSource() {
        return new class_2168(this);
    }
}
