// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): a player running a command; replies go to its chat.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public final class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public MinecraftServer method_9211() {
        return this.player.method_51469().method_8503();
    }

    public boolean method_9259(int level) {
        return this.player.permissionLevel >= level;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        this.player.messages.add(feedback.get());
    }

    public void method_9213(class_2561 message) {
        this.player.messages.add(message);
    }
}
