// Stand-in for Minecraft's MinecraftServer: one overworld and its players, with the host's start, tick, command and stop.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

/**
 * Unlike Minecraft's server, nothing runs on its own thread: start passes null registry access and
 * environment to command registration and modifies only two chest loot tables, tick fires just the
 * end-tick event, and stop only saves overworld data.
 */
public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_5455 registries = new class_5455();
    private final class_3324 players = new class_3324();
    private final Map<class_5321<class_52>, class_52.class_53> lootTables = new HashMap<>();
    private final class_3218 overworld;

    public MinecraftServer(Path worldDir) {
        this.overworld = new class_3218(this, worldDir);
    }

    public class_5455 method_30611() {
        return this.registries;
    }

    public class_3324 method_3760() {
        return this.players;
    }

    public class_3218 method_30002() {
        return this.overworld;
    }

    public void start() {
        CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, null, null);
        for (class_5321<class_52> key : List.of(class_39.field_356, class_39.field_472)) {
            class_52.class_53 table = new class_52.class_53();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, table, LootTableSource.VANILLA, this.registries);
            this.lootTables.put(key, table);
        }
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void runCommand(class_2168 source, String command) {
        try {
            this.dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    public void stop() {
        this.overworld.method_17983().save();
    }

    public class_52.class_53 lootTable(class_5321<class_52> key) {
        return this.lootTables.get(key);
    }
}
