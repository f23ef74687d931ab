/*
 * A static block runs the main and then the client entrypoints, so every test in the JVM shares
 * one initialised mod. Each start then builds a server on the test's own temporary world, plus an
 * op who is also the client's player. run and chat read replies from a player's message list, and
 * writeState seeds saved state for the next start. stack, enchantment and kitted look enchantments
 * up in the running server's registry, so they work only after start.
 */
package com.obdavik;

import com.obdavik.registry.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.io.TempDir;

/** The host's part for the tests: the mod started once per JVM, and a fresh server on a temporary world. */
abstract class ModHost {
    static {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /**
     * JUnit makes a new empty folder for each test method, and repeated start calls within one
     * test reuse it.
     */
    @TempDir
    Path world;
    MinecraftServer server;
    class_3222 op;

    /** Starts a server on the world and joins an op, who is the client's player. */
    MinecraftServer start() {
        this.server = new MinecraftServer(this.world);
        this.server.start();
        this.op = new class_3222(this.server, 4);
        class_310.method_1551().field_1724 = this.op;
        return this.server;
    }

    List<String> run(class_3222 player, String command) {
        // Clearing first drops earlier messages, so the result holds only this command's replies.
        player.messages.clear();
        this.server.runCommand(player.getCommandSource(), command);
        return chat(player);
    }

    static List<String> chat(class_3222 player) {
        return player.messages.stream().map(class_2561::getString).toList();
    }

    void writeState(String json) throws IOException {
        // This creates the data folder under the world when it is absent and overwrites any
        // earlier file; tests call it before start so the server can find the file.
        Files.writeString(Files.createDirectories(this.world.resolve("data")).resolve("bvec_challenge_state.json"), json);
    }

    /** A stack with enchantment keys and levels given in pairs. */
    @SuppressWarnings("unchecked")
    class_1799 stack(class_1792 item, int count, Object... enchantments) {
        class_1799 stack = new class_1799(item, count);
        // Arguments come in pairs of key then level: an odd count throws
        // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
        for (int i = 0; i < enchantments.length; i += 2) {
            stack.method_7978(enchantment((class_5321<class_1887>) enchantments[i]), (int) enchantments[i + 1]);
        }
        return stack;
    }

    class_6880<class_1887> enchantment(class_5321<class_1887> key) {
        return this.server.method_30611().method_30530(class_7924.field_41265).method_46747(key);
    }

    /** A new player holding every goal: the armour worn, sword, bow and 9 pearls in slots 0 to 2. */
    class_3222 kitted() {
        class_3222 player = new class_3222(this.server, 0);
        class_1792[] armour = {class_1802.field_8805, class_1802.field_8058, class_1802.field_8348, class_1802.field_8285};
        // armour is indexed by each class_1304 value's ordinal, so its order follows
        // class_1304.values().
        for (class_1304 slot : class_1304.values()) {
            player.method_5673(slot, stack(armour[slot.ordinal()], 1, class_1893.field_9111, 5));
        }
        class_1661 inventory = player.method_31548();
        inventory.method_5447(0, stack(class_1802.field_8802, 1, class_1893.field_9118, 6));
        // Slot 1's stack carries three enchantments, at levels 6, 3 and 3.
        inventory.method_5447(1, stack(class_1802.field_8102, 1, class_1893.field_9103, 6, class_1893.field_9116, 3, class_1893.field_9126, 3));
        inventory.method_5447(2, new class_1799(ModItems.VIOLET_ENDER_PEARL, 9));
        return player;
    }
}
